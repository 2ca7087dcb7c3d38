package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.wq.tgmj.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HomeTabsBinding implements b73 {
  @un1
  public final LinearLayout rootView;

  @un1
  public final MagicIndicator magicIndicator;

  @un1
  public final ViewPager viewPager;

  public HomeTabsBinding(@un1 LinearLayout rootView, @un1 MagicIndicator magicIndicator,
      @un1 ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @un1
  public LinearLayout getRoot() {
    return rootView;
  }

  @un1
  public static HomeTabsBinding inflate(@un1 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @un1
  public static HomeTabsBinding inflate(@un1 LayoutInflater inflater, @sr1 ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @un1
  public static HomeTabsBinding bind(@un1 View rootView) {
    int id;
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = d73.a(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = d73.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new HomeTabsBinding((LinearLayout) rootView, magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
