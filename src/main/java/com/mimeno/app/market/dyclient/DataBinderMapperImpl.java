/*
 * Maps data-binding layout ids and binding-resource ids for this module, yet knows no layouts:
 * both getDataBinder overloads return null after a tag check, getLayoutId gives 0 for every tag,
 * and only id 0 has a name. collectDependencies returns the base adapters mapper as its only
 * dependency.
 */
package com.mimeno.app.market.dyclient;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get(layoutId) returns the default 0 for every id, and the tag checks below cannot
   * pass their > 0 test.
   */
  private static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (tagRequiredLayouts.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    } else {
      return null;
    }
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Guards the views[0] read below, so a null or empty array yields null instead of an
    // exception.
    if (views == null || views.length == 0) {
      return null;
    }
    if (tagRequiredLayouts.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    } else {
      return null;
    }
  }
  
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept a null key, but null is answered here with 0, the same value an unknown
    // tag gets.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Guards the unboxing, so a missing tag gives 0 rather than a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }
  
  @Override
  public String convertBrIdToString(int id) {
    // Returns null for any id other than 0, because SparseArray.get yields null for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(id);
    return tmpVal;
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);
    
    static {
      sKeys.put(0, "_all");
    }
  }
  
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
