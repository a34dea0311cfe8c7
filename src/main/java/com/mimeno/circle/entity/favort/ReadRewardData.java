/*
 * Serializable holder for a list of readRewardDescribe strings.
 */
package com.mimeno.circle.entity.favort;

import java.io.Serializable;
import java.util.List;

public class ReadRewardData implements Serializable {

    public List<String> readRewardDescribe;
}
