/*
 * Renders one row of a profile-style list from the mine_bottom_item layout. The row holds an
 * optional left icon, a title, optional right text and image, a right icon and a notice badge. The
 * three-argument constructor inflates the layout, finds the child views and reads the
 * CustomMineItemView XML attributes, and then init applies them. The other two constructors
 * delegate to it. Setters change single parts afterwards, and images load through GlideUtils using
 * the context saved in init.
 */
package com.quanora.dragonservicecenter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomMineItemView extends LinearLayout {
    ImageView leftIconView;
    ImageView rightIconView;
    TextView rightTextView;
    TextView titleTextView;
   CircleImageView rightImgView;
    TextView tvVersion;
    private int leftIcon;
    /**
     * The constructor overwrites this with the attribute value, which is 0 when absent.
     */
    private int rightIcon=R.mipmap.ic_mine_next;
    private String titleText="";
    private String rightText="";
    private boolean isVisity;
   Context context;

    public CustomMineItemView(Context context) {
        this(context,null);
    }

    public CustomMineItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);

    }

    public CustomMineItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.mine_bottom_item,this,true);
        // view and tvNotice are the notice dot and count text driven by setNotice.
        view = findViewById(R.id.view_notice);
        tvNotice = findViewById(R.id.tv_notice);
        leftIconView=findViewById(R.id.left_icon);
        rightIconView=findViewById(R.id.right_icon);
        rightTextView=findViewById(R.id.right_text);
        titleTextView=findViewById(R.id.title);
        rightImgView=findViewById(R.id.right_img);
        tvVersion=findViewById(R.id.tv_version);

        // Missing attributes give 0 for both icons, null for both texts and true for isVisity.
        TypedArray arr=context.obtainStyledAttributes(attrs, R.styleable.CustomMineItemView, defStyleAttr, 0);
        leftIcon=arr.getResourceId(R.styleable.CustomMineItemView_left_icon,0);
        rightIcon=arr.getResourceId(R.styleable.CustomMineItemView_right_icon,0);
        rightText=arr.getString(R.styleable.CustomMineItemView_right_text);
        titleText=arr.getString(R.styleable.CustomMineItemView_title);
        isVisity=arr.getBoolean(R.styleable.CustomMineItemView_isVisity,true);
        arr.recycle();
        init(context);

    }

    private void init(Context context) {
        this.context=context;
        // A rightIcon of 0 hides the right image here, and the early return below then skips
        // loading it.
        rightImgView.setVisibility(rightIcon==0?GONE:VISIBLE);
        rightTextView.setVisibility(TextUtils.isEmpty(rightText)?GONE:VISIBLE);
        // INVISIBLE keeps the right icon's space in the row, unlike GONE.
        rightIconView.setVisibility(isVisity?VISIBLE:INVISIBLE);
        if (leftIcon==0) {
            leftIconView.setVisibility(GONE);
        }else {
          leftIconView.setImageDrawable(context.getResources().getDrawable(leftIcon));
        }
        titleTextView.setText(titleText);
        rightTextView.setText(rightText);
        if (rightIcon==0)return;
        rightImgView.setImageDrawable(context.getResources().getDrawable(rightIcon));
    }

    /**
     * noticeCount must parse as an int, or Integer.valueOf throws. "0" hides the dot and the
     * count, "1" shows only the dot, and "5" shows the dot with "+5".
     */
    public void setNotice(String noticeCount){
        int  count=Integer.valueOf(noticeCount);
        if (0==count){//无提示
            view.setVisibility(View.INVISIBLE);
            tvNotice.setVisibility(View.INVISIBLE);

        }else if (1==count){//有红点，无数字
            view.setVisibility(View.VISIBLE);
            tvNotice.setVisibility(View.INVISIBLE);
        }else {//有红点并有数字   显示红点与数字
            view.setVisibility(View.VISIBLE);
            tvNotice.setVisibility(View.VISIBLE);
            tvNotice.setText("+"+noticeCount);
        }
    }

    /**
     * Visibility is left unchanged, so if rightIcon was 0 the image stays GONE.
     */
    public void setRightIcon(String imgUrl){
        GlideUtils.loadImageView(context,imgUrl,rightImgView);
    }

    public void setLeftIcon(String imgUrl){
        GlideUtils.loadImageView(context,imgUrl,leftIconView);
    }

    /**
     * Forces the left icon visible, because init hides it when no left_icon attribute is given.
     * The String overload does not do this.
     */
    public void setLeftIcon(int res){
        leftIconView.setVisibility(VISIBLE);
        GlideUtils.loadImageView(context,res,leftIconView);
    }

    public void setTitleText(String titleText){
        titleTextView.setText(titleText);
    }

    public void setVersionUpdate(){
    tvVersion.setVisibility(VISIBLE);
    }

    /**
     * Only shows the text when it is non-empty and never hides it.
     */
    public void setRightText(String rightText){
        this.rightText=rightText;
        rightTextView.setText(rightText);
        if (!TextUtils.isEmpty(rightText))rightTextView.setVisibility(VISIBLE);

    }

    TextView tvNotice;
    View view ;

}
