/*
 * Connects DownloadAcitvity's recyclerView field to its layout view through ButterKnife's Unbinder
 * contract, and clears the field again on unbind.
 */
package c.huikaobah5.yitong.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import c.huikaobah5.yitong.R;

public class DownloadAcitvity_ViewBinding implements Unbinder {
  private DownloadAcitvity target;

  public DownloadAcitvity_ViewBinding(DownloadAcitvity target) {
    // With no explicit root, the view is looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DownloadAcitvity_ViewBinding(DownloadAcitvity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView; the message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.act_download_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DownloadAcitvity target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
