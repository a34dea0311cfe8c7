/*
 * Scatters up to five NPC red envelope views over a RelativeLayout, placing each at a different
 * preset slot chosen at random. showEnvelopes first calls reset, which removes the old views,
 * clears the stored count and rebuilds the five slots from the fragment's measured size. It then
 * stores min(size, 5), or 0 for null or empty data, in RedEnvelopePrefs before placing the views.
 * Slot coordinates depend on the fragment already having been measured.
 */
package com.mimeno.app.redenvelope.ui.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.redenvelope.entity.home.NPCRedEnvelopeInfoSC;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.home.myview.NPCRedEnvelopeItemView;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NPCRedEnvelopeFragment extends BaseFragment {
    /**
     * Root inflated in createView; findViews needs it to find the layout that holds the envelopes.
     */
    private View rootView5;
    private RelativeLayout rootLayout;

    @Override
    public View createView() {
        rootView5 = inflateView(RedEnvelopeRes.LayoutRes2.mimeno_fragment_npc_redenvelope);
        return rootView5;
    }

    @Override
    protected void initData() {
        findViews();

    }

    private void findViews() {
        rootLayout = (RelativeLayout) rootView5.findViewById(RedEnvelopeRes.ViewIds.npc_red_envelope_fragment_root_rl);
        rootView5.setClickable(false);
    }

    /**
     * random, width, height and positions are set only by initPositions, so they hold nothing
     * until the fragment has a view.
     */
    private Random random;
    private int width;
    private int height;
    private List<int[]> positions;

    // Candidate slots, as fractions of the measured fragment size
    private void initPositions() {
        // With no view yet, the method returns and leaves all four fields as they were.
        if (getView() == null)
            return;
        // Measured sizes are 0 before the first layout pass, in which case every slot would land
        // at 0,0.
        width = getView().getMeasuredWidth();
        height = getView().getMeasuredHeight();
        random = new Random();
        positions = new ArrayList<>();

        // Each slot is an x and y offset in pixels. On a 1080 by 1920 view, slot one is
        // (int)(1080*0.17)=183 and (int)(1920*0.37)=710.
        int[] position1 = new int[2];
        position1[0] = (int) (width * 0.17);
        position1[1] = (int) (height * 0.37);

        int[] position2 = new int[2];
        position2[0] = (int) (width * 0.26);
        position2[1] = (int) (height * 0.07);

        int[] position3 = new int[2];
        position3[0] = (int) (width * 0.55);
        position3[1] = (int) (height * 0.22);

        int[] position4 = new int[2];
        position4[0] = (int) (width * 0.64);
        position4[1] = (int) (height * 0.56);

        int[] position5 = new int[2];
        position5[0] = (int) (width * 0.33);
        position5[1] = (int) (height * 0.68);
        positions.add(position1);
        positions.add(position2);
        positions.add(position3);
        positions.add(position4);
        positions.add(position5);
    }

    /**
     * The stored count is cleared before the slots are rebuilt, so it reads as zero until
     * showEnvelopes sets it again.
     */
    private void reset() {
        rootLayout.removeAllViews();
        RedEnvelopePrefs.getInstance().clearNpcRedEnvelopeCount();
        initPositions();
    }

    public void showEnvelopes(NPCRedEnvelopeInfoSC data) {
        reset();
        if (data != null && data.Data != null && data.Data.size() > 0) {
            // The count is capped at five to match the number of slots, so it equals the number of
            // views actually placed.
            if(data.Data.size()> 5){
                RedEnvelopePrefs.getInstance().setNpcRedEnvelopeCount( 5);
            }else {
                RedEnvelopePrefs.getInstance().setNpcRedEnvelopeCount(data.Data.size());
            }
            for (int i = 0; i < data.Data.size(); i++) {
                // Stops at five because by then every slot has been removed. A sixth pass would
                // call nextInt(0), which throws IllegalArgumentException.
                if(i == 5){
                    break;
                }
                // Picks among the slots still free. With five left, p falls in 0 to 4, and after
                // one removal in 0 to 3.
                int p = random.nextInt(positions.size());
                NPCRedEnvelopeItemView view = new NPCRedEnvelopeItemView(getActivity());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Left and top margins place the view's top-left corner at the slot's offset
                // within the parent.
                params.setMargins(positions.get(p)[0], positions.get(p)[1], 0, 0);
                rootLayout.addView(view, params);
                // Removing the used slot keeps two envelopes from sharing a position.
                positions.remove(p);
                view.bindData(data.Data.get(i));
            }
        } else {
            // Null data, a null list or an empty list all store a count of zero.
            RedEnvelopePrefs.getInstance().setNpcRedEnvelopeCount(0);
        }
    }
}
