/*
 * Shows one role's economics summary as a header and a two-by-two grid of cells, each cell with an
 * icon, a title and a value. newInstance packs a numeric role type and the economics bean into the
 * fragment arguments. initData looks up every view and then calls bindContent, which reads both
 * values back from the arguments. bindContent picks one of five nested role objects by type and
 * fills all cells from that object's getters. If the bean, the matching role object or a known
 * type is missing, the layout keeps its inflated defaults.
 */
package com.mimeno.circle.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.entity.home.CircleEcoPagerBean;

/**
 * One instance shows a single role; a pager of these needs one instance per type value.
 */
public class CircleEcoPagerFragment extends BaseFragment {

    /**
     * Deserialized from the "bean" argument in bindContent; each type value reads a different
     * nested role object from it.
     */
    private CircleEcoPagerBean.DataBean.ContentEconomicsBean contentBean;
    /**
     * Read from the "TYPE" argument: 1 producer, 2 connectionist, 3 servicer, 4 transmitter, 5
     * consumer by the getter each branch uses; any other value, including the default 0, fills
     * nothing.
     */
    private int type;
    /**
     * The fields from here down are named by grid position (top/bottom, left/right), with one
     * icon, title and value per cell; every type branch writes all fourteen views.
     */
    private ImageView headIcon;
    private TextView headName;
    private ImageView topLeftIcon;
    private TextView topLeftTitle;
    private TextView topLeftValue;
    private ImageView topRightIcon;
    private TextView topRightTitle;
    private TextView topRightValue;
    private ImageView bottomLeftIcon;
    private TextView bottomLeftTitle;
    private TextView bottomLeftValue;
    private ImageView bottomRightIcon;
    private TextView bottomRightTitle;
    private TextView bottomRightValue;

    /**
     * The keys "TYPE" and "bean" must match the keys read in bindContent. Storing the data in the
     * arguments Bundle instead of fields lets Android restore it when it recreates the fragment.
     */
    public static CircleEcoPagerFragment newInstance(int type, CircleEcoPagerBean.DataBean.ContentEconomicsBean contentBean) {
        CircleEcoPagerFragment fragment = new CircleEcoPagerFragment();
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        args.putSerializable("bean", contentBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createView() {
        // The ids looked up in initData come from this layout.
        return inflateView(CircleResources.Layout2.mimeno_circle_eco_pager_fragment);
    }

    @Override
    protected void initData() {
        // The lookups must run before bindContent, because bindContent writes straight into these
        // fields without null checks.
        headIcon = (ImageView) findView(CircleResources.Id.head_icon);
        headName = (TextView) findView(CircleResources.Id.head_name);
        topLeftIcon = (ImageView) findView(CircleResources.Id.img_top_left);
        topLeftTitle = (TextView) findView(CircleResources.Id.title_top_left);
        topLeftValue = (TextView) findView(CircleResources.Id.value_top_left);
        topRightIcon = (ImageView) findView(CircleResources.Id.img_top_right);
        topRightTitle = (TextView) findView(CircleResources.Id.title_top_right);
        topRightValue = (TextView) findView(CircleResources.Id.value_top_right);
        bottomLeftIcon = (ImageView) findView(CircleResources.Id.img_bottom_left);
        bottomLeftTitle = (TextView) findView(CircleResources.Id.title_bottom_left);
        bottomLeftValue = (TextView) findView(CircleResources.Id.value_bottom_left);
        bottomRightIcon = (ImageView) findView(CircleResources.Id.img_bottom_right);
        bottomRightTitle = (TextView) findView(CircleResources.Id.title_bottom_right);
        bottomRightValue = (TextView) findView(CircleResources.Id.value_bottom_right);
        bindContent();
    }

    private void bindContent() {
        // Assumes the fragment was built through newInstance; without arguments getArguments()
        // returns null and this line throws. A missing "TYPE" yields 0, which matches no branch.
        type = getArguments().getInt("TYPE", 0);
        contentBean = (CircleEcoPagerBean.DataBean.ContentEconomicsBean) getArguments().getSerializable("bean");
        // With no bean nothing is bound, so the page shows the layout's defaults.
        if (contentBean == null) {
            return;
        }
        // Each branch also checks its own nested object for null. For example, type 2 with a null
        // connectionist leaves every view as inflated.
        if (type == 2) {
            if (contentBean.getConnectionist() != null) {
                headIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_connector);
                headName.setText("连接者");
                topLeftIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_creation_number);
                topLeftTitle.setText("创造价值");
                // Top-row values are money: string concatenation prefixes the yuan sign, so a
                // getter result of 35 shows as "￥35".
                topLeftValue.setText("￥" + contentBean.getConnectionist().getConnectionistCreateValue());
                topRightIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_per_income);
                topRightTitle.setText("人均收益");
                topRightValue.setText("￥" + contentBean.getConnectionist().getConnectionistAverageValue());
                bottomLeftIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_people_number);
                bottomLeftTitle.setText("累计人数");
                // Bottom-row values are plain counts. Concatenation makes them text, because a
                // bare int passed to setText would be read as a string resource id.
                bottomLeftValue.setText(contentBean.getConnectionist().getConnectionistCount() + "");
                bottomRightIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_connected_number);
                bottomRightTitle.setText("连接服务数");
                bottomRightValue.setText(contentBean.getConnectionist().getConnectionistServiceCount() + "");
            }
        } else if (type == 1) {
            // The producer layout differs from the others: the top-right cell shows total income
            // instead of a per-person average, and the bottom row shows how often content was
            // connected and spread instead of a head count.
            if (contentBean.getProducer() != null) {
                headIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_producer);
                headName.setText("生产者");
                topLeftIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_creation_number);
                topLeftTitle.setText("创造价值");
                topLeftValue.setText("￥" + contentBean.getProducer().getProducerCreateValue());
                topRightIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_total_income);
                topRightTitle.setText("生产者总收益");
                topRightValue.setText("￥" + contentBean.getProducer().getProducerTotalValue());
                bottomLeftIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_msg_connected_number);
                bottomLeftTitle.setText("信息被连接次数");
                bottomLeftValue.setText(contentBean.getProducer().getContentContectedCount() + "");
                bottomRightIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_spread_number);
                bottomRightTitle.setText("信息被传播次数");
                bottomRightValue.setText(contentBean.getProducer().getContentTranspondedCount() + "");
            }
        } else if (type == 3) {
            // Servicer: same cell layout as the connectionist branch, but with its own header icon
            // and a bottom-right count of services offered.
            if (contentBean.getServicer() != null) {
                headIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_servicer);
                headName.setText("服务者");
                topLeftIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_creation_number);
                topLeftTitle.setText("创造价值");
                topLeftValue.setText("￥" + contentBean.getServicer().getServicerCreateValue());
                topRightIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_per_income);
                topRightTitle.setText("人均收益");
                topRightValue.setText("￥" + contentBean.getServicer().getServicerAverageValue());
                bottomLeftIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_people_number);
                bottomLeftTitle.setText("累计人数");
                bottomLeftValue.setText(contentBean.getServicer().getServicerCount() + "");
                bottomRightIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_offer_services);
                bottomRightTitle.setText("提供服务数");
                bottomRightValue.setText(contentBean.getServicer().getServicerServiceCount() + "");
            }
        } else if (type == 4) {
            // Transmitter: the bottom-right cell uses the spread icon and title but reads
            // getTransmitterServiceCount.
            if (contentBean.getTransmitter() != null) {
                headIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_spread);
                headName.setText("传播者");
                topLeftIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_creation_number);
                topLeftTitle.setText("创造价值");
                topLeftValue.setText("￥" + contentBean.getTransmitter().getTransmitterCreateValue());
                topRightIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_per_income);
                topRightTitle.setText("人均收益");
                topRightValue.setText("￥" + contentBean.getTransmitter().getTransmitterAverageValue());
                bottomLeftIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_people_number);
                bottomLeftTitle.setText("累计人数");
                bottomLeftValue.setText(contentBean.getTransmitter().getTransmitterCount() + "");
                bottomRightIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_spread_number);
                bottomRightTitle.setText("传播次数");
                bottomRightValue.setText(contentBean.getTransmitter().getTransmitterServiceCount() + "");
            }
        } else if (type == 5) {
            // Consumer: same cell layout as the other per-person branches; the bottom-right cell
            // counts services consumed.
            if (contentBean.getConsumer() != null) {
                headIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_consumer);
                headName.setText("消费者");
                topLeftIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_creation_number);
                topLeftTitle.setText("创造价值");
                topLeftValue.setText("￥" + contentBean.getConsumer().getConsumerCreateValue());
                topRightIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_per_income);
                topRightTitle.setText("人均收益");
                topRightValue.setText("￥" + contentBean.getConsumer().getConsumerAverageValue());
                bottomLeftIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_people_number);
                bottomLeftTitle.setText("累计人数");
                bottomLeftValue.setText(contentBean.getConsumer().getConsumerCount() + "");
                bottomRightIcon.setImageResource(CircleResources.ColorRes.mimeno_circle_eco_expend_services);
                bottomRightTitle.setText("消耗服务数");
                bottomRightValue.setText(contentBean.getConsumer().getConsumerServiceCount() + "");
            }
        }
    }

}
