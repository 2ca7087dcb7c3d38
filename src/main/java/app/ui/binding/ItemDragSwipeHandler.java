/*
 * Contract for an object that accepts optional drag and swipe listeners for list items, using the
 * listener types from the com.chad.library adapter package; either argument may be null.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;

public interface ItemDragSwipeHandler {
  /**
   * 设置监听器
   * @param onItemDragListener 拖动监听器
   */
  void setOnItemDragListener(@Nullable OnItemDragListener onItemDragListener);

  /**
   * 设置监听器
   *
   * @param onItemSwipeListener 滑动监听器
   */
  void setOnItemSwipeListener(@Nullable OnItemSwipeListener onItemSwipeListener);
}
