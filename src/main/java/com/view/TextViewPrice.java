/*
 * Shows one or two prices, each split into an integer part and a dotted fraction part across
 * separate text views that are inflated from a layout into this LinearLayout. The constructor
 * inflates the views and caches them once. setmPrice then only changes their text and visibility,
 * and it chooses the two-price form when the input contains a comma.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.fcjy.R;

public class TextViewPrice extends LinearLayout {
    private TextView mTvPrice;
    private TextView mTvPrice1, mTvPrice2, mTvPrice3, mTvPrice4;
    private LinearLayout mLinearLayout;

    public TextViewPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as parent attaches the layout's views as children, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.tvprice, this);

        mTvPrice = (TextView) findViewById(R.id.tvPrice);
        mTvPrice1 = (TextView) findViewById(R.id.tvPrice1);
        mTvPrice2 = (TextView) findViewById(R.id.tvPrice2);
        mTvPrice3 = (TextView) findViewById(R.id.tvPrice3);
        mTvPrice4 = (TextView) findViewById(R.id.tvPrice4);
        mLinearLayout = (LinearLayout) findViewById(R.id.llPrice);
    }

    /**
     * Input must be non-null; "12.50" fills tvPrice1 "12" and tvPrice2 ".50", "12.50,13" also
     * fills tvPrice3 "13" and hides tvPrice4. Each call sets every view's visibility, so a reused
     * view shows only the new price.
     */
    public void setmPrice(String price) {
        mTvPrice.setVisibility(VISIBLE);
        if (price.contains(",")) {//两种
            mLinearLayout.setVisibility(VISIBLE);
            // Only the first two comma parts are read, so any third part is ignored.
            String[] split = price.split(",");
            String price1 = split[0];
            String price2 = split[1];
            if (price1.contains(".")) {
                // split takes a regex, so the dot is escaped; "3.5.1" would show "3" and ".5" and
                // drop the rest.
                String[] split1 = price1.split("\\.");
                mTvPrice1.setText(split1[0]);
                mTvPrice2.setText("." + split1[1]);
                mTvPrice2.setVisibility(VISIBLE);
            } else {
                mTvPrice2.setVisibility(GONE);
                mTvPrice1.setText(price1);
            }
            if (price2.contains(".")) {
                String[] split2 = price2.split("\\.");
                mTvPrice3.setText(split2[0]);
                mTvPrice4.setText("." + split2[1]);
                mTvPrice4.setVisibility(VISIBLE);
            } else {
                mTvPrice4.setVisibility(GONE);
                mTvPrice3.setText(price2);
            }

        } else {//一种
            // Hiding the second-price row keeps a previous two-price call from leaving its values
            // on screen.
            mLinearLayout.setVisibility(GONE);
            if (price.contains(".")) {
                String[] split1 = price.split("\\.");
                mTvPrice1.setText(split1[0]);
                mTvPrice2.setText("." + split1[1]);
                mTvPrice2.setVisibility(VISIBLE);
            } else {
                mTvPrice2.setVisibility(GONE);
                mTvPrice1.setText(price);
            }

        }
    }
}
