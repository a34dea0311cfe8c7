package com.mimeno.common.movieorgirl.myview;

/**
 * One page of the novel choice banner: the same image page as the movie choice banner's.
 */
public class BannerHolder extends BannerImageHolder {
}
