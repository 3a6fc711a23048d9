/*
 * Turns an inflated root view into its binding object for the twelve layouts of this module.
 * layoutIdMap pairs each root tag with its layout id and serves both the tag check in
 * getDataBinder and getLayoutId. collectDependencies adds the two library mappers, so their
 * layouts resolve through the same merged lookup. A null from getDataBinder means the layout is
 * not one of these, leaving it to another mapper.
 */
package flc.ast;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityArticleBindingImpl;
import flc.ast.databinding.ActivityChatSpeechBindingImpl;
import flc.ast.databinding.ActivityCollectionBindingImpl;
import flc.ast.databinding.ActivityConstellationBindingImpl;
import flc.ast.databinding.ActivityConstellationResultBindingImpl;
import flc.ast.databinding.ActivityMoreBindingImpl;
import flc.ast.databinding.ActivitySpeechArtBindingImpl;
import flc.ast.databinding.DialogConstellationBindingImpl;
import flc.ast.databinding.DialogNumberBindingImpl;
import flc.ast.databinding.FragmentArticleBindingImpl;
import flc.ast.databinding.ItemSpeechArtChildBindingImpl;
import flc.ast.databinding.ItemTalkChildBindingImpl;

import hfmc.mylt.kenu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app module's binding layouts, keyed by their root tags, to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are the tags the layouts' root views carry, of the form layout/<name>_0; each value is
   * the layout id that tag must belong to.
   */
  private static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>();

  static {
    layoutIdMap.put("layout/activity_article_0", R.layout.activity_article);
    layoutIdMap.put("layout/activity_chat_speech_0", R.layout.activity_chat_speech);
    layoutIdMap.put("layout/activity_collection_0", R.layout.activity_collection);
    layoutIdMap.put("layout/activity_constellation_0", R.layout.activity_constellation);
    layoutIdMap.put("layout/activity_constellation_result_0", R.layout.activity_constellation_result);
    layoutIdMap.put("layout/activity_more_0", R.layout.activity_more);
    layoutIdMap.put("layout/activity_speech_art_0", R.layout.activity_speech_art);
    layoutIdMap.put("layout/dialog_constellation_0", R.layout.dialog_constellation);
    layoutIdMap.put("layout/dialog_number_0", R.layout.dialog_number);
    layoutIdMap.put("layout/fragment_article_0", R.layout.fragment_article);
    layoutIdMap.put("layout/item_speech_art_child_0", R.layout.item_speech_art_child);
    layoutIdMap.put("layout/item_talk_child_0", R.layout.item_talk_child);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.valtaza.articlegen.lib.DataBinderMapperImpl());
    result.add(new com.valtaza.bitai.lib.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout outside this module gives null rather than an error, so the merged mapper can try
    // the next mapper.
    if (!layoutIdMap.containsValue(layoutId)) {
      return null;
    }
    final Object tag = view.getTag();
    // A root with no tag cannot be matched to a layout, so binding fails with a RuntimeException.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // The tag must name the same layout as layoutId: for R.layout.dialog_number the tag must be
    // layout/dialog_number_0. A tag missing from the map gives null, which never equals the boxed
    // id, so it throws too.
    if (!Integer.valueOf(layoutId).equals(layoutIdMap.get(tag))) {
      throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
    switch (layoutId) {
      case R.layout.activity_article: return new ActivityArticleBindingImpl(bindingComponent, view);
      case R.layout.activity_chat_speech: return new ActivityChatSpeechBindingImpl(bindingComponent, view);
      case R.layout.activity_collection: return new ActivityCollectionBindingImpl(bindingComponent, view);
      case R.layout.activity_constellation: return new ActivityConstellationBindingImpl(bindingComponent, view);
      case R.layout.activity_constellation_result: return new ActivityConstellationResultBindingImpl(bindingComponent, view);
      case R.layout.activity_more: return new ActivityMoreBindingImpl(bindingComponent, view);
      case R.layout.activity_speech_art: return new ActivitySpeechArtBindingImpl(bindingComponent, view);
      case R.layout.dialog_constellation: return new DialogConstellationBindingImpl(bindingComponent, view);
      case R.layout.dialog_number: return new DialogNumberBindingImpl(bindingComponent, view);
      case R.layout.fragment_article: return new FragmentArticleBindingImpl(bindingComponent, view);
      case R.layout.item_speech_art_child: return new ItemSpeechArtChildBindingImpl(bindingComponent, view);
      // Once the map check has passed, only item_talk_child is left here, since each of the other
      // eleven mapped layouts has its own case.
      default: return new ItemTalkChildBindingImpl(bindingComponent, view);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Binding several root views at once is not served here; this form always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the no-layout answer.
    Integer tmpVal = tag == null ? null : layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 has a name, _all.
    return localId == 0 ? "_all" : null;
  }
}
