/*
 * Screen that shows the activity_cv_deliver layout and closes itself when either of its two back
 * views is tapped; binding runs after setContentView so the views it looks up exist.
 */
package com.quanora.dragonservicecenter.business.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.activity.BaseActivity;

public class CVDeliverActivity extends BaseActivity {
  public int page = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cv_deliver);

    ButterKnife.bind(this);

  }

  @Override
  public boolean shouldLightStatusBar() {
    return false;
  }

  @OnClick({ R.id.iv_back, R.id.tv_back })
  public void onViewClicked(View view) {
    int viewId = view.getId();
    // Both back ids lead to the same finish call.
    if (viewId == R.id.iv_back) {
      finish();
    } else if (viewId == R.id.tv_back) {
      finish();
    }
  }
}
