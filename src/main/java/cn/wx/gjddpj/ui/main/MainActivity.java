/*
 * Hosts the home fragment in the fragment container, showing it from the home button and opening
 * the lesson-review record screen from the me button.
 */
package cn.wx.gjddpj.ui.main;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.databinding.ActivityMainBinding;
import cn.wx.gjddpj.ui.BaseActivity;
import cn.wx.gjddpj.ui.home.HomeFragment;
import cn.wx.gjddpj.ui.me.pkjl.PkjlActivity;

/**
 * 主页：首页 tab 显示 HomeFragment，我的 tab 打开评课记录
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    private static final String TAG_HOME = "home";
    private HomeFragment homeFragment;

    @Override
    public void initData() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 重建时复用已恢复的 fragment
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(TAG_HOME);
        // Null means nothing was restored under TAG_HOME. The tag passed to add is what lets the
        // lookup above find the fragment after recreation.
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
            fragmentManager.beginTransaction().add(R.id.fragment, homeFragment, TAG_HOME).commit();
        }
    }

    @Override
    public void setListener() {
        // homeFragment must already be set by initData when this runs. show only makes an added
        // but hidden fragment visible; it never adds one.
        viewBinding.btnHome.setOnClickListener(v -> getSupportFragmentManager().beginTransaction().show(homeFragment).commit());
        viewBinding.btnMe.setOnClickListener(v -> startActivity(new Intent(mContext, PkjlActivity.class)));
    }
}
