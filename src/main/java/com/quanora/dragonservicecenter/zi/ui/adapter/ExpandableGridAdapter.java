/*
 * Shows a two-level category picker in an expandable list. Each Classification in arrayList
 * becomes a group header, and each group has exactly one child row holding a MyGridView that lists
 * the names from its secondCodeList. getGroupView and getChildView inflate new layouts on every
 * call, and getChildView fills the grid through GridTextAdapter. A tap on a grid cell reaches
 * onItemClick, which passes the cell index to the registered setExpandableGridAdapterListener.
 */
package com.quanora.dragonservicecenter.zi.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanora.dragonservicecenter.R;
import com.quanora.dragonservicecenter.bean.Classification;
import com.quanora.dragonservicecenter.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/***
 * 扩展gridview
 */
public class ExpandableGridAdapter extends BaseExpandableListAdapter implements AdapterView.OnItemClickListener {

    //gridview
    private MyGridView gridview;
    //contex
    private Context context;
    //集合
    List<String> child_array;
    /**
     * The caller's list is stored as given, not copied, so caller changes appear on the next
     * redraw; group positions index straight into it.
     */
    ArrayList<Classification> arrayList;
    //接口
    private setExpandableGridAdapterListener setExpandableGridAdapterListener;
    private String cateCode;

    public String getCateCode() {
        return cateCode;
    }

    public void setCateCode(String cateCode) {
        this.cateCode = cateCode;
    }

    //构造
    public ExpandableGridAdapter(Context context, ArrayList<Classification> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    /**
     * @return 父条目长度
     */
    @Override
    public int getGroupCount() {
        return arrayList.size();
    }

    /**
     * @param groupPosition 获取父条目
     * @return 返回父条目名称
     */
    @Override
    public Object getGroup(int groupPosition) {
        String s = arrayList.get(groupPosition).cateName;
        return s;
    }

    /**
     * @param groupPosition 获取子条目
     * @param childPosition
     * @return 返回子条目
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // getChildrenCount is fixed at 1, so the expandable list asks only for childPosition 0,
        // which returns the first subcategory's name.
        String s = arrayList.get(groupPosition).secondCodeList.get(childPosition).cateName;
        return s;
    }

    /**
     * @param groupPosition 父条目id
     * @return
     */

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * @param groupPosition
     * @param childPosition
     * @return 子条目id
     */

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * gridview负责显示，所以个数为1
     *
     * @param groupPosition
     * @return
     */

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with 5 subcategories still reports 1 here; that single row's grid lays out all 5
        // cells.
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are just the positions from getGroupId and getChildId, so they stay stable only
        // while arrayList keeps its order.
        return true;
    }

    /**
     * 设置父条目
     *
     * @param groupPosition
     * @param isExpanded
     * @param convertView
     * @param parent
     * @return
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        //使用inflate获取父条目的layout
        View view = LinearLayout.inflate(context, R.layout.item_gridview_group_layout, null);
        TextView tv = (TextView) view.findViewById(R.id.group_title);
        tv.setText(arrayList.get(groupPosition).cateName);
        return view;
    }

    /**
     * 设置子条目
     *
     * @param groupPosition
     * @param childPosition
     * @param isLastChild
     * @param convertView
     * @param parent
     * @return
     */

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is never reused, so each call inflates a new row. The gridview and
        // child_array fields are replaced by the objects of the row built most recently.
        View view = RelativeLayout.inflate(context, R.layout.item_grid_child_layout, null);
        gridview = (MyGridView) view.findViewById(R.id.gridview);
        // Copies every subcategory name of this group in order, so grid cell j matches
        // secondCodeList entry j.
        int i = arrayList.get(groupPosition).secondCodeList.size();

        child_array = new ArrayList<>();
        for (int j = 0; j < i; j++) {
            child_array.add(arrayList.get(groupPosition).secondCodeList.get(j).cateName);
        }
        gridview.setAdapter(new GridTextAdapter(context, child_array));
        // This one adapter instance listens to the grid of every group.
        gridview.setOnItemClickListener(this);

        return view;
    }

    /**
     * @param parent
     * @param view
     * @param position 触发gridview的时间
     * @param id
     */

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        //用接口回调的方式获取item的内容
        if (setExpandableGridAdapterListener != null) {
            // Only the cell's index within its own grid is passed, not its group, so position 0
            // means the first subcategory of whichever group was tapped.
            setExpandableGridAdapterListener.onclick(position);
        }
    }

    /**
     * 孩子是否活动
     *
     * @param groupPosition
     * @param childPosition
     * @return
     */

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * @param setExpandableGridAdapterListener 设置接口
     */
    public void setExpandableGridAdapterListener(ExpandableGridAdapter.setExpandableGridAdapterListener setExpandableGridAdapterListener) {
        this.setExpandableGridAdapterListener = setExpandableGridAdapterListener;
    }

    /**
     * 声明接口
     */
    public interface setExpandableGridAdapterListener {
        void onclick(int position);
    }
}
