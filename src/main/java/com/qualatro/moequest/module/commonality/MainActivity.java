/*
 * Hosts the main screen: a bottom tab bar that switches among four fragments, a side drawer locked
 * closed, and the startup checks. initViews runs once on creation. On first launch it shows a
 * consent dialog; otherwise it requests runtime permissions and may offer a daily reward video. It
 * then restores user fields from preferences, builds the fragments and the tab bar, and starts an
 * asynchronous version check. Tab switches keep each fragment alive by hiding the old one and
 * showing the new one, tracked by currentTabIndex and index. The version check fills the fields
 * that updateDialog reads, and a fully watched reward video stores today's date so the offer is
 * not repeated that day.
 */
package com.qualatro.moequest.module.commonality;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qualatro.moequest.base.RxBaseActivity;
import com.qualatro.moequest.module.douban.DoubanMeiziFragment;
import com.qualatro.moequest.module.essay.EssayFragment;
import com.qualatro.moequest.module.feed.FeedFragment;
import com.qualatro.moequest.module.feed.LetterFragment;
import com.qualatro.moequest.module.huaban.HuaBanMeiziFragment;
import com.qualatro.moequest.module.media.MeidaFragment;
import com.qualatro.moequest.module.meizitu.MeiziTuFragment;
import com.qualatro.moequest.module.qingxu.HomeFragment;
import com.qualatro.moequest.module.qingxu.PicFragment2;
import com.qualatro.moequest.module.toutiao.config.TTAdManagerHolder;
import com.qualatro.moequest.module.user.UserFragment;
import com.qualatro.moequest.module.user.WebActivity;
import com.qualatro.moequest.network.RetrofitHelper;
import com.qualatro.moequest.utils.AlarmManagerUtils;
import com.qualatro.moequest.utils.ConstantUtil;
import com.qualatro.moequest.utils.SPUtil;
import com.qualatro.moequest.utils.ServiceDialog;
import com.qualatro.moequest.utils.ShareUtil;
import com.qualatro.moequest.utils.SnackbarUtil;
import com.qualatro.moequest.utils.VersionDialog;
import com.qualatro.moequest.versionUpdate.DownloadAppUtils;
import com.qualatro.moequest.widget.CircleImageView;
import com.solvalor.qingxu.R;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import me.majiajie.pagerbottomtabstrip.PagerBottomTabLayout;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectListener;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MainActivity extends RxBaseActivity implements NavigationView.OnNavigationItemSelectedListener
{

    /**
     * Bottom tab labels; position i labels the tab that shows fragments[i], so both arrays must
     * stay in the same order.
     */
    public static final String[] TITLES = {"白噪音", "美图", "树洞", "设置"};

    Toolbar mToolbar;

    DrawerLayout mDrawerLayout;

    NavigationView mNavigationView;

    PagerBottomTabLayout mBottomTab;

    /**
     * The four tab fragments, indexed by tab position; built once in initFragment and reused on
     * every switch rather than recreated.
     */
    private Fragment[] fragments;

    /**
     * Position of the fragment now visible; starts at 0 because initFragment puts the home
     * fragment on screen first.
     */
    private int currentTabIndex;
    /**
     * Target tab position; callers set it before switchFragment, which reads this field to choose
     * the fragment to show.
     */
    private int index;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 until the first
     * press.
     */
    private long exitTime;

    private Random random = new Random();
    /**
     * Drawer header avatars; setNavigationView picks one by a random index into this array.
     */
    private int[] avatars = new int[]{
            R.drawable.ic_avatar1, R.drawable.ic_avatar2,
            R.drawable.ic_avatar3, R.drawable.ic_avatar4,
            R.drawable.ic_avatar5, R.drawable.ic_avatar6,
            R.drawable.ic_avatar7, R.drawable.ic_avatar8,
            R.drawable.ic_avatar9, R.drawable.ic_avatar10,
            R.drawable.ic_avatar11,
    };
    /**
     * Sent with the version check request.
     */
    private String projectName = "juguan";//工程名字
    /**
     * Filled by getAPPVersionCodeFromAPP; stays 0 if the package lookup fails.
     */
    private int currentVersionCode; //当前apk版本号
    /**
     * -1 until a successful version reply sets it.
     */
    private int latestVersion = -1;//后台apk最新版本号
    /**
     * Dialog text, taken from the first ';'-separated part of the server's updateInfo.
     */
    private String updateString = "";
    /**
     * Default download target, replaced by the second part of updateInfo when the check succeeds.
     */
    private String appDownUrl = "http://203.0.113.10/juguan.apk";
    /**
     * "1" means download and auto-install inside the app; any other value opens appDownUrl in an
     * external viewer. Stays "1" when updateInfo has no third part.
     */
    private String downloadtype = "1";

    /**
     * Stored first-open flag; "0", which is also the default when nothing is stored, means the
     * consent dialog has not been accepted yet.
     */
    private String first = "0";

    private TTAdNative mTTAdNative;
    /**
     * Ad delivered by the load callback; onRewardVideoCached shows it, so it must be stored before
     * that callback fires.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Set by the first download-progress callback and cleared on idle, so it flips only once per
     * download.
     */
    private boolean mHasShowDownloadActive = false;
    @Override
    public int getLayoutId()
    {
        // Layout resource for this screen; it must contain the toolbar, drawer_layout, nav_view,
        // bottom_tab and content ids used here.
        return R.layout.activity_main;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with the call in onPause so the analytics agent can time each visit to this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // A missing key yields the default "0", so a fresh install takes the consent branch.
        first = (String) SPUtil.get(this, "sp_first_open", "0");
        if(first.equals("0")){
            //弹框对话框
            serviceDialog();
        }else {
            // Runtime permission checks exist only from Android 6.0 (API 23); on older versions
            // these permissions are granted at install.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // If any one of the three permissions is missing, all three are requested together
                // under request code 0.
                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MainActivity.this,
                            new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION},
                            0);
                }
            }
            // The reward-video offer appears only when the splash screen's isshowad is non-zero
            // and no video has been finished today; onVideoComplete stores today's date under
            // sp_first_shipad, so a later launch on the same day skips it.
            if(AppSplashActivity.isshowad != 0){
                String sp_first_shipad = (String) SPUtil.get(this, "sp_first_shipad", "0");
                if(!sp_first_shipad.equals(getNowDate())){
                    //弹框对话框
                    shipDialog();
                }
            }
        }
        // Copies the saved user id, name, avatar and signature into RetrofitHelper's static
        // fields, using empty strings when unset; any exception is swallowed so startup continues
        // with whatever was already assigned.
        try {
            RetrofitHelper.userid = (String) SPUtil.get(this, "sp_user_id", "");
            RetrofitHelper.username = (String) SPUtil.get(this, "sp_user_name", "");
            RetrofitHelper.headimage = (String) SPUtil.get(this, "sp_head_image", "");
            RetrofitHelper.persionalSign = (String) SPUtil.get(this, "sp_user_persional_sign", "");
        }catch (Exception e){}
        // Fragments must exist before initBottomTab, because its listener indexes into fragments.
        initFragment();
        // Locked closed, so the side drawer cannot be swiped open.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        initBottomTab();
        AlarmManagerUtils.register(this);
        // Asynchronous, so the update dialog may appear after the screen is already showing.
        checkVersion();
    }
    //判断wifi
    private boolean isWifiOpened() {
        // Uses the application context to get the Wi-Fi service; the result tells whether the
        // radio is enabled, not whether it is connected.
        WifiManager mgr = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        return mgr.isWifiEnabled();
    }

    /**
     * Offers a reward video. Cancel only dismisses, and since no date is stored the offer returns
     * on the next launch. Continue dismisses and loads a portrait video with orientation 1, which
     * plays once it is cached.
     */
    public void shipDialog() {
        ServiceDialog serviceDialog = new ServiceDialog(this, R.layout.ship_dialog_layout, new int[]{R.id.dialog_next_tv, R.id.dialog_cancel_tv}, false);
        serviceDialog.setOnCenterItemClickListener(new ServiceDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(ServiceDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.dialog_cancel_tv:
                        dialog.dismiss();
                        break;
                    case R.id.dialog_next_tv:
                        dialog.dismiss();
                        // 竖屏播放激励视频
                        loadAd("YOUR_AD_CODE_ID", 1);
                        break;
                }
            }
        });
        serviceDialog.show();
    }

    private void initBottomTab() {
        mBottomTab.setBackgroundResource(R.color.color_bottom_bg);
        // Adds the four tabs in TITLES order. The position passed to onSelected is used directly
        // as the fragments index.
        mBottomTab.builder()
                .addTabItem(R.mipmap.icon_navi_item0, TITLES[0], getResources().getColor(R.color.color_bottom_tab))
                .addTabItem(R.mipmap.icon_navi_item1, TITLES[1], getResources().getColor(R.color.color_bottom_tab))
                .addTabItem(R.mipmap.moon, TITLES[2], getResources().getColor(R.color.color_bottom_tab))
                .addTabItem(R.mipmap.icon_navi_my, TITLES[3], getResources().getColor(R.color.color_bottom_tab))
                .setDefaultColor(getResources().getColor(R.color.color_bottom_tab2))
                .build()
                .addTabItemClickListener(new OnTabItemSelectListener()
                {
                    @Override
                    public void onSelected(int index, Object tag)
                    {
                        // index must be set before switchFragment, which reads it to pick the
                        // fragment.
                        MainActivity.this.index = index;
                        switchFragment(fragments[index]);
                    }

                    // Tapping the tab that is already active does nothing.
                    @Override
                    public void onRepeatClick(int index, Object tag)
                    {
                    }
                });
    }

    private void initFragment()
    {
        // Only four of the fragments created here are kept. The array order home, pic, letter,
        // user matches TITLES.
        MeiziTuFragment.newInstance();
        DoubanMeiziFragment.newInstance();
        HuaBanMeiziFragment.newInstance();
        EssayFragment.newInstance();
        Fragment userFragment = UserFragment.newInstance();
        FeedFragment.newInstance();
        Fragment letterFragment = LetterFragment.newInstance();
        MeidaFragment.newInstance();
        Fragment picFragment = PicFragment2.newInstance();
        Fragment homeFragment = HomeFragment.newInstance();
        fragments = new Fragment[]{homeFragment, picFragment, letterFragment, userFragment };
        // replace puts home on screen without going through switchFragment, which is why
        // currentTabIndex starts at 0. Later switches add and hide fragments in the same
        // container.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content, homeFragment)
                .commit();
    }

    private void setNavigationView() {
        mNavigationView.setNavigationItemSelectedListener(this);
        // Inflates the drawer header and sets a randomly chosen avatar, so the picture can differ
        // each time this runs.
        View headerView = mNavigationView.inflateHeaderView(R.layout.nav_header_main);
        CircleImageView circleImageView = headerView.findViewById(R.id.nav_head_avatar);
        int index = random.nextInt(avatars.length);
        circleImageView.setImageResource(avatars[index]);
    }

    @Override
    public void initToolBar()
    {
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // Each entry either switches fragment and title through changeIndex, shares the project
        // link, or opens the about screen. Returning true marks the tapped item as handled.
        switch (item.getItemId())
        {
            case R.id.nav_douban:
                changeIndex(3, getResources().getString(R.string.douban_meizi), item);
                break;
            case R.id.nav_home:
                changeIndex(0, getResources().getString(R.string.gank_meizi), item);
                break;
            case R.id.nav_huaban:
                changeIndex(4, getResources().getString(R.string.huaban_meizi), item);
                break;
            case R.id.nav_jiandan:
                changeIndex(5, getResources().getString(R.string.jiandan_meizi), item);
                break;
            case R.id.nav_meizitu:
                changeIndex(1, getResources().getString(R.string.meizitu), item);
                break;
            case R.id.nav_share:
                ShareUtil.shareLink(getString(R.string.project_link), ",每日更新美女福利", this);
                break;
            case R.id.nav_tao:
                changeIndex(2, getResources().getString(R.string.tao_female), item);
                break;
            case R.id.nav_about:
                startActivity(new Intent(this, AppAboutActivity.class));
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Shows the fragment at index, checks the drawer item, sets the toolbar title to name and
     * closes the drawer; index must be a valid position in fragments.
     */
    public void changeIndex(int index, String name, MenuItem item)
    {
        this.index = index;
        switchFragment(fragments[index]);
        item.setChecked(true);
        mToolbar.setTitle(name);
        mDrawerLayout.closeDrawers();
    }

    public void switchFragment(Fragment fragment)
    {
        // One transaction per switch: hide the current fragment, add the target on first use, then
        // show it, so each visited fragment keeps its state. Example: going from tab 0 to tab 2
        // the first time hides home, adds and shows the letter fragment, and sets currentTabIndex
        // to 2. Going back to 0 then only hides 2 and shows home.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[currentTabIndex]);
        // The isAdded check keeps a fragment from being added to the container twice.
        if (!fragments[index].isAdded())
        {
            transaction.add(R.id.content, fragments[index]);
        }
        transaction.show(fragments[index]).commit();
        // Updated after the commit is queued, so the next switch hides the fragment just shown.
        currentTabIndex = index;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is always consumed here and never closes the screen directly; logoutApp decides.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            logoutApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void logoutApp()
    {
        // Two presses within 2000 ms exit. Example: a press at time t shows the hint and stores t;
        // a second press at t+1500 finishes the screen. A press at t+2500 instead shows the hint
        // again and restarts the window. Because exitTime starts at 0, the first press always
        // shows the hint.
        if (System.currentTimeMillis() - exitTime > 2000)
        {
            SnackbarUtil.showMessage(mDrawerLayout, getString(R.string.back_message));
            exitTime = System.currentTimeMillis();
        }
        else
        {
            finish();
        }
    }

    private void checkVersion() {

        // Calls the version API on an IO thread and handles the reply on the main thread, because
        // the reply may open a dialog.
        RetrofitHelper.getEssayApi()
                .checkVersionApi("1",projectName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseBody>() {
                    // Only a reply whose result is 1 updates the version fields.
                    int resultCode = -1;
                    String resultDec = "";

                    @Override
                    public void call(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                resultCode = jsonObject.getInt("result");
                                if (resultCode == 1) {
                                    latestVersion = jsonObject.getInt("versionNum");
                                    // updateInfo is split on ';': part 0 is the dialog text, part
                                    // 1 the download URL, and an optional part 2 the download
                                    // type. Example: "Bug fixes;U;2" gives the text "Bug fixes",
                                    // the URL U and type "2", so updating opens U outside the app.
                                    updateString = jsonObject.getString("updateInfo").split(";")[0];
                                    if(updateString.contains("您的每一条独白我们都会认真回复")){
                                        ConstantUtil.xiaomiflag = 0;
                                    }
                                    // A reply without a second part throws here; the outer catch
                                    // swallows it and no dialog appears.
                                    appDownUrl = jsonObject.getString("updateInfo").split(";")[1];
                                    try {
                                        // A missing third part throws and is ignored, leaving
                                        // downloadtype at its earlier value.
                                        downloadtype = jsonObject.getString("updateInfo").split(";")[2];
                                    }catch (Exception e){
                                    }
                                    // Prompts only when the server number is strictly higher:
                                    // server 12 against installed 11 prompts, while 11 against 11
                                    // does not.
                                    if (latestVersion > getAPPVersionCodeFromAPP()) {
                                        updateDialog();
                                    }
                                }
                            } catch (Exception e) {
                            }
                        } catch (IOException e) {
                            // Failure to read the response body is only logged, so no prompt
                            // appears.
                            e.printStackTrace();
                        }
                    }
                }, new Action1<Throwable>() {
                    // Network and server errors are ignored; the user simply sees no update
                    // prompt.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }


    // 获取当前apk版本号
    public int getAPPVersionCodeFromAPP() {
        // Reads this package's versionCode and caches it in currentVersionCode. If the lookup
        // fails, it returns the last cached value, which is 0 if never set.
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            currentVersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return currentVersionCode;
    }

    public void updateDialog() {
        VersionDialog.Builder builder = new VersionDialog.Builder(this);
        // The text comes from checkVersion, which calls this method only after a successful reply.
        builder.setMessage(updateString);
        // The positive button is the "later" choice and only dismisses; the negative button starts
        // the update.
        builder.setPositiveButton("稍后再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Type "1" downloads to wanan.apk for auto-install. Any other type opens
                // appDownUrl with ACTION_VIEW, and a failure such as no app able to handle it is
                // caught and logged.
                if(downloadtype.equals("1")){
                    DownloadAppUtils.downloadForAutoInstall(MainActivity.this, appDownUrl, "wanan.apk", "正在下载更新晚安自己");
                }else {
                    try {
                        Uri uri = Uri.parse(appDownUrl); //指定网址
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);           //指定Action
                        MainActivity.this.startActivity(intent);                       //执行意图
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
        builder.create().show();
    }

    public void serviceDialog() {
        // Registers four clickable views: continue, cancel, and the two policy links.
        ServiceDialog serviceDialog = new ServiceDialog(this, R.layout.service_dialog_layout, new int[]{R.id.dialog_next_tv, R.id.dialog_cancel_tv, R.id.policy_info1, R.id.policy_info2}, false);
        serviceDialog.setOnCenterItemClickListener(new ServiceDialog.OnCenterItemClickListener() {
            @Override
            public void OnCenterItemClick(ServiceDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.dialog_cancel_tv:
                        // Cancel leaves sp_first_open at "0" and closes the screen, so the consent
                        // dialog returns on the next launch.
                        dialog.dismiss();
                        finish();
                        break;
                    case R.id.dialog_next_tv:
                        // Acceptance is stored first, so later launches skip this dialog. The
                        // steps that follow repeat what initViews does for returning users: the
                        // permission request and the daily ad offer.
                        SPUtil.put(MainActivity.this, "sp_first_open", "1");
                        dialog.dismiss();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_PHONE_STATE)
                                    != PackageManager.PERMISSION_GRANTED
                                    || ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED
                                    || ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(MainActivity.this,
                                        new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION},
                                        0);
                            }
                        }
                        if(AppSplashActivity.isshowad != 0){
                            String sp_first_shipad = (String) SPUtil.get(MainActivity.this, "sp_first_shipad", "0");
                            if(!sp_first_shipad.equals(getNowDate())){
                                //弹框对话框
                                shipDialog();
                            }
                        }

                        break;
                    case R.id.policy_info1:
                        // The policy links open WebActivity with title and url extras and leave
                        // this dialog open.
                        Intent intent = new Intent(MainActivity.this, WebActivity.class);
                        intent.putExtra("title", "用户协议");
                        intent.putExtra("url", "http://docs.example/hybrid/html/user_agreement.html");
                        startActivity(intent);
                        break;
                    case R.id.policy_info2:
                        Intent intent2 = new Intent(MainActivity.this, WebActivity.class);
                        intent2.putExtra("title", "隐私政策");
                        intent2.putExtra("url", "http://docs.example/hybrid/html/privacy_policy.html");
                        startActivity(intent2);
                        break;
                }
            }
        });
        serviceDialog.show();
    }
    //获取当前日期
    public String getNowDate(){
        // Day-level format, so the stored ad date and this value stay equal for the whole calendar
        // day in the device's time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date nowDate = new Date();
        return simpleDateFormat.format(nowDate);
    }

    /**
     * Builds a reward-video request for 1080x1920 creatives, one unit of the named reward and the
     * caller's orientation, then loads it asynchronously. The ad plays from onRewardVideoCached
     * once cached, not when this method returns.
     */
    private void loadAd(String codeId, int orientation) {
        //创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("减压币") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation) //期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        // Lets the ad SDK request any permissions it needs before the load starts.
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        //创建TTAdNative对象并加载激励视频
        TTAdManagerHolder.get().createAdNative(this).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            // Load failures are ignored: nothing plays, no date is stored, and the offer returns
            // on the next launch.
            @Override
            public void onError(int code, String message) {

            }
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                // Kept in a field because the cache callback that shows the ad receives no ad
                // argument.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        // Only a fully played video records today's date; closing or skipping
                        // early stores nothing.
                        SPUtil.put(MainActivity.this, "sp_first_shipad", getNowDate());//记录今日已观看
                    }

                    @Override
                    public void onVideoError() {

                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Resetting on idle lets the first progress callback of the next download
                        // flip the flag again.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;

                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
            }

            // Relies on onRewardVideoAdLoad having stored the ad first. The activity is passed as
            // the host for the full-screen video.
            @Override
            public void onRewardVideoCached() {
                //这里展示广告
                mttRewardVideoAd.showRewardVideoAd(MainActivity.this);
            }

        });
    }
}
