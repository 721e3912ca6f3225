/*
 * Lets the user add, rename and delete search terms stored through SeekSQL, and lists the names it
 * returns. Each button click runs one SeekSQL call with the two text fields, then initData queries
 * again and sets a new adapter. SeekAdapter shows each returned row map by its SeekSQL.NAME value.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseActivity;
import com.base.BaseAdapter;
import com.common.StatusBarCompat2;
import com.db.SeekSQL;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityActivitySeekBinding;

// SQLite数据库增删改操作Activity
public class ActivitySeek extends BaseActivity implements View.OnClickListener {
    private ActivityActivitySeekBinding mBinding = null;
    /**
     * Created in initView. onCreate runs initView before initData because query needs this
     * instance.
     */
    private SeekSQL mSeekSQL =null;
    private List<Map<String, Object>> mList = new ArrayList<Map<String, Object>>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_activity_seek);
        initView();
        initData();
    }
    private void initData() {
        mList=mSeekSQL.query();
        mBinding.lvSeek.setAdapter(new SeekAdapter());
    }
    private void initView() {
        StatusBarCompat2.setStatusBarColor(context);
        mSeekSQL = new SeekSQL(context);
        mBinding.btnInsert.setOnClickListener(this);
        mBinding.btnDelete.setOnClickListener(this);
        mBinding.btnUpdate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // etSeek holds the value to insert or the new name. etSeeks holds the old name used by
        // update.
        String newSeek = mBinding.etSeek.getText().toString().trim();
        String oldSeek = mBinding.etSeeks.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btnInsert:
                mSeekSQL.insert(newSeek);
                break;
            case R.id.btnDelete:
                mSeekSQL.delete();
                break;
            case R.id.btnUpdate:
                mSeekSQL.update(oldSeek, newSeek);
                break;
            default:
                break;
        }
        // Any click, including one that reaches default, queries again and replaces the adapter,
        // so the list matches the stored data.
        initData();
    }

    class SeekAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable ids, so the position is used.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHodler viewHodler = null;
            if (0 == 0) {
                viewHodler = new ViewHodler();
                convertView = View.inflate(ActivitySeek.this, R.layout.listview_seek_item, null);
                viewHodler.mTextView = (TextView) convertView.findViewById(R.id.tv_seek);
                convertView.setTag(viewHodler);
            } else {
                viewHodler = (ViewHodler) convertView.getTag();
            }

            Map<String, Object> map = mList.get(position);
            // Every row map must hold a non-null value under SeekSQL.NAME, or toString fails.
            viewHodler.mTextView.setText(map.get(SeekSQL.NAME).toString());

            return convertView;
        }
    }

    class ViewHodler {
        TextView mTextView;
    }
}
