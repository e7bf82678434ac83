/*
 * Shows the home screen: a title, four clickable banners and six horizontally scrolling lists of
 * items. initViews sets the title, starts a Glide disk cache clear, then calls initRecycleView.
 * initRecycleView builds each list's Homeitem entries from parallel arrays of titles, icons,
 * texts, background URLs and media URLs or ids, and attaches each list to its own RecyclerView
 * with its own adapter. Banner clicks come back to onClick, which opens a screen chosen by the
 * clicked view's id.
 */
package com.qualatro.moequest.module.qingxu;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualatro.moequest.adapter.HomeItemAdapter;
import com.qualatro.moequest.adapter.HomeItemAdapter2;
import com.qualatro.moequest.adapter.HomeItemAdapter3;
import com.qualatro.moequest.base.RxBaseFragment;
import com.qualatro.moequest.model.qingxu.Homeitem;
import com.qualatro.moequest.module.essay.EssayActivity;
import com.qualatro.moequest.module.essay.EssayDetailActivity;
import com.qualatro.moequest.module.pictorial.PictorialActivity;
import com.qualatro.moequest.widget.GlideRoundImage;
import com.solvalor.qingxu.R;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends RxBaseFragment implements View.OnClickListener {
    /**
     * One list per horizontal row. Each is filled once in initRecycleView and then handed to that
     * row's adapter.
     */
    private List<Homeitem> datas = new ArrayList<>();
    private List<Homeitem> datas2 = new ArrayList<>();
    private List<Homeitem> datas3 = new ArrayList<>();
    private List<Homeitem> datas4 = new ArrayList<>();
    private List<Homeitem> datas5 = new ArrayList<>();
    private List<Homeitem> datas6 = new ArrayList<>();
    /**
     * Reassigned for each row that uses the same adapter class, so each field ends up referring
     * only to the last adapter of its type. The earlier adapters stay attached to their
     * RecyclerViews.
     */
    private HomeItemAdapter mAdapter;
    private HomeItemAdapter3 mAdapter3;
    private HomeItemAdapter2 mAdapter2;
    private LinearLayoutManager layoutManager;

    // Views are bound by HomeFragment$$ViewBinder
    TextView titleTv;
    /**
     * Six rows, each set up with a horizontal LinearLayoutManager in initRecycleView.
     */
    RecyclerView mRecyclerView;
    RecyclerView mRecyclerView2;
    RecyclerView mRecyclerView3;
    RecyclerView mRecyclerView4;
    RecyclerView mRecyclerView5;
    RecyclerView mRecyclerView6;
    ImageView homeBanner0;
    ImageView homeBanner1;
    LinearLayout homeBanner2;
    LinearLayout homeBanner3;


    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Reads titleTv and the other bound fields directly, so it expects them to be set by the time
     * it runs. The cache clear is started on every call, before the lists are built.
     */
    @Override
    public void initViews() {
        titleTv.setText(R.string.menu_1);
        clearImageDiskCache(getActivity());
        initRecycleView();
    }

    /**
     * Registers the banner listeners first and then builds the six data groups. Each group
     * produces five items with type values 1 to 6, and the rows are wired to adapters only after
     * all the lists are filled.
     */
    public void initRecycleView() {
        homeBanner0.setOnClickListener(this);
        homeBanner1.setOnClickListener(this);
        homeBanner2.setOnClickListener(this);
        homeBanner3.setOnClickListener(this);
        // Loads each local banner image through Glide with a GlideRoundImage transformation that
        // is given 15 as its argument.
        Glide.with(getActivity()).load(R.mipmap.home_banner1).transform(new GlideRoundImage(getActivity(),15)).into(homeBanner0);
        Glide.with(getActivity()).load(R.mipmap.home_banner0).transform(new GlideRoundImage(getActivity(),15)).into(homeBanner1);

        // The five arrays in each group are parallel: index i of each array describes the same
        // item.
        String[] titles1 = new String[]{"治愈", "轻松", "温暖", "自然", "平静"};
        int[] icons1 = new int[]{
                R.mipmap.home1_icon1,
                R.mipmap.home1_icon3,
                R.mipmap.home1_icon2,
                R.mipmap.home1_icon5,
                R.mipmap.home1_icon4
        };
        String[] contents1 = new String[]{"别想太多，好好生活\n也许日子过着过着就会有答案\n努力走着走着就会有温柔的着落"
                , "珍惜所有的不期而遇\n看淡所有的不辞而别"
                , "最好的爱\n到底是不打扰\n还是不放弃呢"
                , "坚持一下\n这世界的温柔正在走向你"
                , "生活就是这样\n起起伏伏，忙忙碌碌，平平淡淡"};
        String[] bgUrls1 = new String[]{
                "http://203.0.113.10/bg_login.jpg"
                , "http://203.0.113.10/bg_login.jpg"
                , "http://203.0.113.10/bg_login.jpg"
                , "http://203.0.113.10/bg_login.jpg"
                , "http://203.0.113.10/bg_login.jpg"};
        String[] mediaUrls1=new String[]{
                "http://media.example/jianya/jianya1.mp3"
                ,"http://media.example/jianya/jianya2.mp3"
                ,"http://media.example/jianya/jianya3.mp3"
                ,"http://media.example/jianya/jianya4.mp3"
                ,"http://media.example/jianya/jianya5.mp3"};
        // The loop runs titles1.length times, which is five. Every array read inside it must hold
        // at least five entries, or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles1.length; i++) {
            Homeitem homeitem = new Homeitem();
            homeitem.setTitle(titles1[i]);
            homeitem.setImg(icons1[i]);
            homeitem.setContent(contents1[i]);
            homeitem.setImgbg(bgUrls1[i]);
            homeitem.setUrl(mediaUrls1[i]);
            // The type value marks which of the six groups an item belongs to.
            homeitem.setType(1);
            datas.add(homeitem);
        }

        String[] titles2 = new String[]{"渐渐变好", "新的开始", "缓解情绪", "情感共鸣", "平静美好"};
        int[] icons2 = new int[]{
                R.mipmap.home2_icon1,
                R.mipmap.home2_icon2,
                R.mipmap.home2_icon3,
                R.mipmap.home2_icon4,
                R.mipmap.home2_icon5
        };
        String[] contents2 = new String[]{"在长大，在失去，在努力\n在接受，在好好生活"
                , "我虽然不会把别人对我的好挂在嘴边\n但我会默默刻在心上\n记得很久很久"
                , "我不开心的时候\n不喜欢和别人讲，喜欢沉默\n消失一段时间，然后自我治愈"
                , "从不在乎没有人喜欢\n只在乎没有成为自己喜欢的样子\n别人不懂你，但你要爱自己"
                , "没有很快乐，也没有不快乐\n好像不该这样，但也只能这样"};
        String[] bgUrls2 = new String[]{
                "http://203.0.113.10/bg_login.jpg"
                , "http://203.0.113.10/bg_login.jpg"
                , "http://203.0.113.10/bg_login.jpg"
                , "http://203.0.113.10/bg_login.jpg"
                , "http://203.0.113.10/bg_login.jpg"};
        String[] mediaUrls2=new String[]{
                "http://media.example/jianya/sleep1.mp3"
                ,"http://media.example/jianya/sleep2.mp3"
                ,"http://media.example/jianya/sleep3.mp3"
                ,"http://media.example/jianya/sleep4.mp3"
                ,"http://media.example/jianya/sleep5.mp3"};
        // This group and the four after it are also bounded by titles1.length. Lengthening only
        // titles2 adds no items, and shortening any of its arrays below five throws.
        for (int i = 0; i < titles1.length; i++) {
            Homeitem homeitem = new Homeitem();
            homeitem.setTitle(titles2[i]);
            homeitem.setImg(icons2[i]);
            homeitem.setContent(contents2[i]);
            homeitem.setImgbg(bgUrls2[i]);
            homeitem.setUrl(mediaUrls2[i]);
            homeitem.setType(2);

            datas2.add(homeitem);
        }

        String[] titles3 = new String[]{"雨声", "风声", "海浪", "海鸥和海水", "篝火"};
        int[] icons3 = new int[]{
                R.mipmap.home3_icon1,
                R.mipmap.home3_icon2,
                R.mipmap.home3_icon3,
                R.mipmap.home3_icon4,
                R.mipmap.home3_icon5
        };
        String[] contents3 = new String[]{"下雨的夜晚\n听着窗外的雨声\n睡在温暖的被窝里，感觉特别踏实"
                , "听风声划过流年\n悄然遗失\n不带走一丝岁月"
                , "静听大海的声音\n波涛汹涌\n内心却是无比的平静"
                , "海鸥从海天之间飞过\n虽然没有留下踪影\n但大海和蓝天都知道它来过了"
                , "树下燃着明亮的篝火\n青色的烟\n像夜间的雾一样"};
        String[] bgUrls3= new String[]{
                "http://203.0.113.10/bg_login.jpg"
                , "http://203.0.113.10/bg_login.jpg"
                , "http://203.0.113.10/bg_login.jpg"
                , "http://203.0.113.10/bg_login.jpg"
                , "http://203.0.113.10/bg_login.jpg"};
        String[] mediaUrls3=new String[]{
                "http://media.example/jianya/yu.mp3"
                ,"http://media.example/jianya/feng.mp3"
                ,"http://media.example/jianya/hai.mp3"
                ,"http://media.example/jianya/haiou.mp3"
                ,"http://media.example/jianya/huo.mp3"};
        for (int i = 0; i < titles1.length; i++) {
            Homeitem homeitem = new Homeitem();
            homeitem.setTitle(titles3[i]);
            homeitem.setImg(icons3[i]);
            homeitem.setContent(contents3[i]);
            homeitem.setImgbg(bgUrls3[i]);
            homeitem.setUrl(mediaUrls3[i]);
            homeitem.setType(3);

            datas3.add(homeitem);
        }

        String[] titles4 = new String[]{"不必解释", "接受改变离开", "不被理解", "提升自己", "治愈"};
        int[] icons4 = new int[]{
                R.mipmap.home5_icon1,
                R.mipmap.home5_icon2,
                R.mipmap.home5_icon3,
                R.mipmap.home5_icon4,
                R.mipmap.home5_icon5
        };
        String[] contents4 = new String[]{"位置不同\n风景各异\n有些事情不必解释"
                , "人生有三把钥匙：\n接受、改变、离开"
                , "曾经那些不被理解的事情\n也许是对的\n只是当时的我们不懂"
                , "一个人最大的成熟在于\n专注自身成长\n不断提升自己"
                , "治愈你的\n从来不是时间\n而是你自己"};
        String[] bgUrls4 = new String[]{
                "http://203.0.113.10/bg_login.jpg"
                , "http://203.0.113.10/bg_login.jpg"
                , "http://203.0.113.10/bg_login.jpg"
                , "http://203.0.113.10/bg_login.jpg"
                , "http://203.0.113.10/bg_login.jpg"};
        String[] mediaUrls4 =new String[]{
                "http://media.example/jianya/diantai1.mp3"
                ,"http://media.example/jianya/diantai2.mp3"
                ,"http://media.example/jianya/diantai3.mp3"
                ,"http://media.example/jianya/diantai4.mp3"
                ,"http://media.example/jianya/diantai5.mp3"};
        for (int i = 0; i < titles1.length; i++) {
            Homeitem homeitem = new Homeitem();
            homeitem.setTitle(titles4[i]);
            homeitem.setImg(icons4[i]);
            homeitem.setContent(contents4[i]);
            homeitem.setImgbg(bgUrls4[i]);
            homeitem.setUrl(mediaUrls4[i]);
            homeitem.setType(4);

            datas4.add(homeitem);
        }

        String[] titles5 = new String[]{"错位时空", "陪你看星星", "PLANET", "奔赴星空", "起风了"};
        // The icons are not in numeric order, and this array's order alone decides which icon goes
        // with which title.
        int[] icons5 = new int[]{
                R.mipmap.home4_icon4,
                R.mipmap.home4_icon2,
                R.mipmap.home4_icon3,
                R.mipmap.home4_icon1,
                R.mipmap.home4_icon5
        };
        String[] contents5 = new String[]{"我吹过你吹过的晚风\n那我们算不算相拥\n可如梦初醒般的两手空空 心也空"
                , "想陪你翻山越岭\n想陪你追着日落看星星\n永远不落幕的电影\n阐述着我们的关系"
                , "让我变成行星守护你\n可以躲在云层偷偷照亮你\n让我变成行星守护你\n揭开寂寞星河中你的谜底"
                , "你落在了星空而我在人海中\n抬头看到的你\n就是我眼里的苍穹"
                , "晚风吹起你鬓间的白发\n抚平回忆留下的疤\n你的眼中 明暗交杂 一笑生花"};
        String[] bgUrls5 = new String[]{
                "http://203.0.113.10/bg_login.jpg"
                , "http://203.0.113.10/bg_login.jpg"
                , "http://203.0.113.10/bg_login.jpg"
                , "http://203.0.113.10/bg_login.jpg"
                , "http://203.0.113.10/bg_login.jpg"};
        String[] mediaUrls5=new String[]{
                "http://media.example/jianya/gequ1.mp3"
                ,"http://media.example/jianya/gequ2.mp3"
                ,"http://media.example/jianya/gequ3.mp3"
                ,"http://media.example/jianya/gequ4.mp3"
                ,"http://media.example/jianya/gequ5.mp3"
        };
        for (int i = 0; i < titles1.length; i++) {
            Homeitem homeitem = new Homeitem();
            homeitem.setTitle(titles5[i]);
            homeitem.setImg(icons5[i]);
            homeitem.setContent(contents5[i]);
            homeitem.setImgbg(bgUrls5[i]);
            homeitem.setUrl(mediaUrls5[i]);
            homeitem.setType(5);
            datas5.add(homeitem);
        }


        String[] titles6 = new String[]{"独处，是一种境界", "你以为我属于天空", "治愈又温柔", "无忧无虑", "愿你活出自我的精彩"};
        int[] icons6 = new int[]{
                R.mipmap.home6_icon1,
                R.mipmap.home6_icon2,
                R.mipmap.home6_icon3,
                R.mipmap.home6_icon4,
                R.mipmap.home6_icon5
        };
        // Every item in this group gets the same content text.
        String[] contents6 = new String[]{"精选美文", "精选美文", "精选美文", "精选美文", "精选美文"};
        String[] bgUrls6 = new String[]{
                "http://203.0.113.10/bg_login.jpg"
                , "http://203.0.113.10/bg_login.jpg"
                , "http://203.0.113.10/bg_login.jpg"
                , "http://203.0.113.10/bg_login.jpg"
                , "http://203.0.113.10/bg_login.jpg"};
        // This group has no media URLs; these ids are stored in each item's url field instead.
        String[] ids6=new String[]{
                "135463","135466","135467","135468","135469"
        };
        for (int i = 0; i < titles1.length; i++) {
            Homeitem homeitem = new Homeitem();
            homeitem.setTitle(titles6[i]);
            homeitem.setImg(icons6[i]);
            homeitem.setContent(contents6[i]);
            homeitem.setImgbg(bgUrls6[i]);
            // For type 6 items the url field holds an id string like "135463", not a media
            // address.
            homeitem.setUrl(ids6[i]);
            homeitem.setType(6);
            datas6.add(homeitem);
        }

//        分类一
        mRecyclerView.setHasFixedSize(true);
        // Each row needs its own LayoutManager. RecyclerView rejects a LayoutManager that is
        // already attached to another RecyclerView.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        // Rows one to three use HomeItemAdapter with 1 as the third argument, rows four and five
        // use HomeItemAdapter3 with 3, and row six uses HomeItemAdapter2 with 2.
        mAdapter = new HomeItemAdapter(mRecyclerView, datas, 1);
        mRecyclerView.setAdapter(mAdapter);

//        分类二
        mRecyclerView2.setHasFixedSize(true);
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView2.setLayoutManager(manager2);
        // This replaces the row-one adapter in mAdapter; row one still keeps the adapter it was
        // given.
        mAdapter = new HomeItemAdapter(mRecyclerView2, datas2, 1);
        mRecyclerView2.setAdapter(mAdapter);

//        分类三
        mRecyclerView3.setHasFixedSize(true);
        LinearLayoutManager manager3 = new LinearLayoutManager(getActivity());
        manager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView3.setLayoutManager(manager3);
        mAdapter = new HomeItemAdapter(mRecyclerView3, datas3, 1);
        mRecyclerView3.setAdapter(mAdapter);
//        分类四
        mRecyclerView4.setHasFixedSize(true);
        LinearLayoutManager manager4 = new LinearLayoutManager(getActivity());
        manager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView4.setLayoutManager(manager4);
        // Row four's adapter is later replaced in mAdapter3 by row five's, in the same way as
        // mAdapter.
        mAdapter3 = new HomeItemAdapter3(mRecyclerView4, datas4, 3);
        mRecyclerView4.setAdapter(mAdapter3);
//      分类五
        mRecyclerView5.setHasFixedSize(true);
        LinearLayoutManager manager5 = new LinearLayoutManager(getActivity());
        manager5.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView5.setLayoutManager(manager5);
        mAdapter3 = new HomeItemAdapter3(mRecyclerView5, datas5, 3);
        mRecyclerView5.setAdapter(mAdapter3);

//      分类六
        mRecyclerView6.setHasFixedSize(true);
        LinearLayoutManager manager6 = new LinearLayoutManager(getActivity());
        manager6.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView6.setLayoutManager(manager6);
        // Row six gets the id-bearing items from datas6.
        mAdapter2 = new HomeItemAdapter2(mRecyclerView6, datas6, 2);
        mRecyclerView6.setAdapter(mAdapter2);
    }

    /**
     * 清理图片缓存
     */
    public void clearImageDiskCache(final Context context) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // The call returns as soon as the thread starts, so the cache may still be
                // clearing while the lists are built.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the four banners register this listener in initRecycleView, so these ids are the
        // only ones expected here.
        switch (view.getId()) {
            case R.id.home_banner0:
                startActivity(new Intent(getActivity(),VideoActivity.class));
                break;
            case R.id.home_banner1:
                startActivity(new Intent(getActivity(),PictorialActivity.class));
                break;
            case R.id.home_banner2:
                startActivity(new Intent(getActivity(),EssayActivity.class));
                break;
            case R.id.home_banner3:
                // Opens the detail screen with fixed "id" and "summary" extras instead of values
                // taken from a list item.
                Intent intent=new Intent(getActivity(),EssayDetailActivity.class);
                intent.putExtra("id","135476");
                intent.putExtra("summary","写给你们的信");
                startActivity(intent);
                break;
            // Any other view id is ignored.
            default:
                break;
        }
    }
}
