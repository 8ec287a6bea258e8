/*
 * Fetches the operating totals once when the screen opens and fills ten labels from the first
 * record of the reply. initData sends a new RequestBean. The reply comes back as a List of
 * OpcTotals and reaches onNext, which logs it as JSON. onNext then writes four counts as plain
 * text and six amounts to two decimals. The back button only closes the screen.
 */
package com.quanora.dragonservicecenter.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.api.Api;
import com.quanora.dragonservicecenter.api.common.DisposableWrapper;
import com.quanora.dragonservicecenter.api.common.SimpleTransFormer;
import com.quanora.dragonservicecenter.bean.OpcTotals;
import com.quanora.dragonservicecenter.bean.RequestBean;
import com.quanora.dragonservicecenter.view.LoadingDialog;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 运营中心数据统计
 */
public class OpcTotalsActivity2 extends BaseActivity {
    /**
     * The six dsptTxt views show amounts; the four views after them show user and member counts.
     */
    @BindView(R.id.dsptTxtNum)
    TextView dsptTxt;
    @BindView(R.id.dsptTxtNum2)
    TextView dsptTxt2;
    @BindView(R.id.dsptTxtNum3)
    TextView dsptTxt3;
    @BindView(R.id.dsptTxtNum4)
    TextView dsptTxt4;
    @BindView(R.id.dsptTxtNum5)
    TextView dsptTxt5;
    @BindView(R.id.dsptTxtNum6)
    TextView dsptTxt6;
    @BindView(R.id.yhzcsTxt)
    TextView yhzcsTxt;
    @BindView(R.id.xzyhsTxt)
    TextView xzyhsTxt;
    @BindView(R.id.yhzsTxt)
    TextView yhzsTxt;
    @BindView(R.id.hyzsTxt)
    TextView hyzsTxt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opc_totals2);
        // Binding must come before initData so onNext can write to the views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
            // Sent with no fields set, carrying only what a newly built RequestBean holds.
            RequestBean requestBean = new RequestBean();
            LoadingDialog dialog = LoadingDialog.show(this);
                compositeDisposable.add(Api.getInstance().getApiService().getOpcTotals(requestBean)
                        .compose(new SimpleTransFormer<>(OpcTotals.class))
                        .subscribeWith(new DisposableWrapper<List<OpcTotals>>(dialog) {
                            @Override
                            public void onNext(List<OpcTotals> totalsList) {
                                Gson gson = new Gson();
                                // The list is serialized only for logging; the labels read the
                                // objects directly.
                                String json = gson.toJson(totalsList);

                                // Log in chunks to stay under the logcat line limit
                                while (json.length() > 1994) {
                                    // Cuts 1994 characters per pass; a 4000-character string logs
                                    // 1994, then 1994, and the last 12 after the loop.
                                    String logContent = json.substring(0, 1994);
                                    Log.e("reggogo",logContent);
                                    json = json.substring(1994);
                                }
                                Log.e("reggogo",json);

                                // Only the first record is shown; any further records appear only
                                // in the log.
                                yhzcsTxt.setText(String.valueOf(totalsList.get(0).regusercnt));
                                xzyhsTxt.setText(String.valueOf(totalsList.get(0).downusercnt));
                                yhzsTxt.setText(String.valueOf(totalsList.get(0).allusercnt));
                                hyzsTxt.setText(String.valueOf(totalsList.get(0).membercnt));
                                // Pattern "0.00" always gives exactly two decimals, e.g. 7.1
                                // becomes "7.10" and 3 becomes "3.00".
                                dsptTxt.setText(new DecimalFormat("0.00").format(totalsList.get(0).awardleftamt));
                                dsptTxt2.setText(new DecimalFormat("0.00").format(totalsList.get(0).memauthamtleft));
                                dsptTxt3.setText(new DecimalFormat("0.00").format(totalsList.get(0).tradeleft));
                                dsptTxt4.setText(new DecimalFormat("0.00").format(totalsList.get(0).lbleftamt));
                                dsptTxt5.setText(new DecimalFormat("0.00").format(totalsList.get(0).tgcarmemamt));
                                dsptTxt6.setText(new DecimalFormat("0.00").format(totalsList.get(0).lptleftamt));
                            }
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Logs the error after the wrapper's own handling; the labels keep
                                // whatever text the layout gave them.
                                Log.d("reggogo","onError: "+e);

                            }
                        }));
    }

    @OnClick(R.id.backBtn)
    public void onViewClicked() {
        finish();
    }
}
