/*
 * Data binding mapper for the AI chat dialog module, resolving two layouts, an activity and a
 * fragment chat dialog, to their generated binding classes. Layout resource ids are first
 * translated into local indexes through layoutIds. The root view's tag is then compared with the
 * exact tag string expected for that layout before a binding is built. LayoutIdMap turns those tag
 * strings back into resource ids. collectDependencies lists the mappers of the libraries whose
 * layouts this module does not handle.
 */
package com.valtaza.bitai.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.bitai.lib.databinding.ActivityAiChatDialogBindingImpl;
import com.valtaza.bitai.lib.databinding.FragmentAiChatDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means a
   * layout from outside this module.
   */
  private static final int LAYOUT_ACTIVITYAICHATDIALOG = 1;

  private static final int LAYOUT_FRAGMENTAICHATDIALOG = 2;

  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(hfmc.mylt.kenu.R.layout.activity_ai_chat_dialog, LAYOUT_ACTIVITYAICHATDIALOG);
    layoutIds.put(hfmc.mylt.kenu.R.layout.fragment_ai_chat_dialog, LAYOUT_FRAGMENTAICHATDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valtaza.common.res.DataBinderMapperImpl());
    result.add(new stark.common.api.DataBinderMapperImpl());
    result.add(new stark.common.basic.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A known layout whose tag differs from the expected string throws rather than returning
      // null, so a mismatched tag fails at bind time instead of yielding no binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAICHATDIALOG: {
          if ("layout/activity_ai_chat_dialog_0".equals(tag)) {
            return new ActivityAiChatDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_chat_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAICHATDIALOG: {
          if ("layout/fragment_ai_chat_dialog_0".equals(tag)) {
            return new FragmentAiChatDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_chat_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Multi-root views only get the tag check; neither layout is handled on this path, so it
    // returns null even for a known layout id.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNameMap.brIdNames.get(localId);
    return tmpVal;
  }

  public static class BrIdNameMap {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      brIdNames.put(0, "_all");
    }
  };

  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(2);

    static {
      // These keys are the same strings getDataBinder tests, so getLayoutId and getDataBinder
      // agree on both layouts.
      layoutIdMap.put("layout/activity_ai_chat_dialog_0", hfmc.mylt.kenu.R.layout.activity_ai_chat_dialog);
      layoutIdMap.put("layout/fragment_ai_chat_dialog_0", hfmc.mylt.kenu.R.layout.fragment_ai_chat_dialog);
    }
  }
}
