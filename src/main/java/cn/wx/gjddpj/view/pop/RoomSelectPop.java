/*
 * Shows a drop-down popup with three linked columns that narrow a choice from building to floor to
 * room, each column starting with a shared "全部" row whose id is "0". The building column is filled
 * once from the tree in the constructor. A click on a building or floor rebuilds the next column
 * from the matching tree node, resets the columns below it to their "全部" row, and marks the
 * clicked row. Every change, and the all-default state set when the views are created, is passed
 * to the CallBack as the three current selections. The tree node for a list row is found at row
 * index minus one, because row 0 is the default.
 */
package cn.wx.gjddpj.view.pop;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.wx.gjddpj.R;
import cn.wx.gjddpj.bean.LouBean;
import cn.wx.gjddpj.bean.LoucengBean;
import cn.wx.gjddpj.bean.RoomBean;
import cn.wx.gjddpj.bean.RoomTreeResp;
import cn.wx.gjddpj.ui.BaseActivity;
import cn.wx.gjddpj.ui.home.adapter.LouListAdapter;
import cn.wx.gjddpj.ui.home.adapter.LoucengListAdapter;
import cn.wx.gjddpj.ui.home.adapter.RoomListAdapter;
import cn.wx.gjddpj.view.RecycleViewDivider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class RoomSelectPop extends PartShadowPopupView {
    private BaseActivity activity;
  private   RoomTreeResp.DataBean treeBean;

    private List<LouBean> louList;
    private List<LoucengBean> loucengList;
    private List<RoomBean> roomList;
    /**
     * The three default beans are single instances reused whenever a list is reset, so their
     * select flag is set back to true each time they become the chosen row again.
     */
    private LouBean defaultLouBean;
    private LoucengBean defaultLoucengBean;
    private RoomBean defaultRoomBean;
    private LouListAdapter louListAdapter;
    private LoucengListAdapter loucengListAdapter;
    private RoomListAdapter roomListAdapter;
   /**
    * Counters for the forEach lambdas below; they are fields because a lambda cannot change a
    * local variable.
    */
   int indexLou=0;
    int indexLouceng=0;
    int indexRoom=0;
    private RecyclerView recycleLou;
    private RecyclerView recycleLouceng;
    private RecyclerView recycleRoom;
   private CallBack callBack;
   /**
    * Building row last opened, kept so getRoomList can find that building's floors when a floor is
    * clicked later.
    */
   private  int posLou;
   /**
    * Current choice in each column, exactly what is handed to the callback.
    */
   private LouBean selectLouBean;
   private LoucengBean selectLoucengBean;
   private RoomBean selectRoomBean;


    /**
     * treeBean may be null or have no trees; then only the default building row is listed.
     * callBack is required, since initAdapter calls it as soon as the popup is created.
     */
    public RoomSelectPop(BaseActivity activity, RoomTreeResp.DataBean treeBean, CallBack callBack){
        super(activity);
        this.treeBean=treeBean;
        this.activity=activity;
        this.callBack=callBack;
        louList= new ArrayList<>();
        loucengList= new ArrayList<>();
        roomList= new ArrayList<>();
        defaultLouBean=new LouBean("0","全部",true);
        defaultLoucengBean =new LoucengBean("0","全部",true);
        defaultRoomBean =new RoomBean("0","全部",true);
        louList.add(defaultLouBean);
        loucengList.add(defaultLoucengBean);
        roomList.add(defaultRoomBean);
        if (treeBean!=null){
            if (treeBean.getTrees()!=null){
                if (treeBean.getTrees().size()!=0){
                    for (RoomTreeResp.DataBean.LouBean bean:treeBean.getTrees()){
                        louList.add(new LouBean(bean.getId(),bean.getName(),false));
                    }
                }
            }
        }
    }



    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_select_room;
    }

    /**
     * Limits the popup height to the dp_311 dimension resource.
     */
    @Override
    protected int getMaxHeight() {
        return (int) getResources().getDimension(R.dimen.dp_311);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
         recycleLou = findViewById(R.id.recycle_lou);
        recycleLouceng = findViewById(R.id.recycle_louceng);
        recycleRoom = findViewById(R.id.recycle_room);
        // initAdapter needs the three RecyclerViews found above, so it must run after these
        // lookups.
        initAdapter();
    }

    private void initAdapter() {
        // Starts on row 0 of each list, the defaults; at this point the floor and room lists hold
        // nothing else.
        selectLouBean=louList.get(0);
        selectLoucengBean=loucengList.get(0);
        selectRoomBean=roomList.get(0);
        recycleLou.setLayoutManager(new LinearLayoutManager(getContext()));
        louListAdapter= new LouListAdapter(R.layout.layout_item_lou_list,louList);
        recycleLou.setAdapter(louListAdapter);
        louListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row 0 means all buildings, so there is no tree lookup, only a reset of the
                // columns below.
                if (position==0){
                    updataLouData(0);
                }else {
                    // Other rows first rebuild the floor list for that building, then update the
                    // marks and selection.
                    getLouCengList(position);
                }

            }
        });

        recycleLouceng.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleLouceng.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, (int) getResources().getDimension(R.dimen.dp_1), getResources().getColor(R.color.line)));
        loucengListAdapter= new LoucengListAdapter(R.layout.layout_item_louceng_list,loucengList);
        recycleLouceng.setAdapter(loucengListAdapter);
        loucengListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (position==0){
                    updataLoucengData(0);
                }else {
                    getRoomList(position);
                }

            }
        });


        recycleRoom.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleRoom.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, (int) getResources().getDimension(R.dimen.dp_1), getResources().getColor(R.color.line)));
        roomListAdapter= new RoomListAdapter(R.layout.layout_item_room_list,roomList);
        recycleRoom.setAdapter(roomListAdapter);
        roomListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rooms have no column below, so any row, including 0, only moves the room
                // selection.
                updataRoomData(position);
            }
        });
        // Reports the initial all-default choice once when the popup is created.
        callBack.selectResult(selectLouBean,selectLoucengBean,selectRoomBean);
    }

    /**
     * Marks only the row at position as selected, then sets the floor column to its first row and
     * the room column to its default alone. The floor list is cleared here only for position 0;
     * for other rows getLouCengList has already rebuilt it, so its row 0 is still the default.
     * Example: clicking building row 2 unmarks every other building row and reports (building 2,
     * floor 全部, room 全部).
     */
    private void updataLouData(int position) {
        indexLou=0;
        louList.forEach(bean->{
            bean.setSelect(indexLou==position);
            indexLou++;
        });
        louListAdapter.setNewData(louList);
        selectLouBean=louList.get(position);
        if (position==0){
            loucengList.clear();
            loucengList.add(defaultLoucengBean);
        }
        selectLoucengBean=loucengList.get(0);
        // Needed because updataLoucengData may have cleared this shared default's flag when
        // another floor was chosen earlier.
        selectLoucengBean.setSelect(true);
        roomList.clear();
        roomList.add(defaultRoomBean);
        selectRoomBean=defaultRoomBean;
        selectRoomBean.setSelect(true);
        loucengListAdapter.setNewData(loucengList);
        roomListAdapter.setNewData(roomList);
        callBack.selectResult(selectLouBean,selectLoucengBean,selectRoomBean);
    }

    /**
     * Same steps one level down: marks the floor row and, for position 0, drops the rooms back to
     * the default; the building selection is left unchanged.
     */
    private void updataLoucengData(int position) {
        indexLouceng=0;
        loucengList.forEach(bean->{
            bean.setSelect(indexLouceng==position);
            indexLouceng++;
        });
        loucengListAdapter.setNewData(loucengList);
        selectLoucengBean=loucengList.get(position);
        if (position==0){
            roomList.clear();
            roomList.add(defaultRoomBean);
        }
        selectRoomBean=roomList.get(0);
        selectRoomBean.setSelect(true);
        roomListAdapter.setNewData(roomList);
        callBack.selectResult(selectLouBean,selectLoucengBean,selectRoomBean);
    }
    /**
     * Changes only the room choice; building and floor stay as they were.
     */
    private void updataRoomData(int position) {
        indexRoom=0;
        roomList.forEach(bean->{
            bean.setSelect(indexRoom==position);
            indexRoom++;
        });
        roomListAdapter.setNewData(roomList);
        selectRoomBean=roomList.get(position);
        callBack.selectResult(selectLouBean,selectLoucengBean,selectRoomBean);
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomPartShadowPopupView onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomPartShadowPopupView onDismiss");
    }

    /**
     * position is a building row above 0, so tree node position - 1 exists; row 1, for example,
     * reads getTrees().get(0). posLou is saved first so a later floor click can find this building
     * again.
     */
    private void getLouCengList(int position) {
        posLou=position;
        loucengList.clear();
        loucengList.add(defaultLoucengBean);
        RoomTreeResp.DataBean.LouBean louBean=treeBean.getTrees().get(position-1);
        if (louBean!=null){
            if (louBean.getTrees()!=null){
                if (louBean.getTrees().size()!=0){
                    for (RoomTreeResp.DataBean.LouBean.LoucengBean loucengBean:louBean.getTrees()){
                        loucengList.add(new LoucengBean(loucengBean.getId(),loucengBean.getName(),false));
                    }
                }
            }
        }
        updataLouData(position);
    }

    /**
     * Rebuilds the room column from the chosen floor of the building in posLou, then marks the
     * floor row and reports the new choice.
     */
    private void getRoomList(int position) {
        roomList.clear();
        roomList.add(defaultRoomBean);
        // Both lookups subtract 1 for the default rows. louBean.getTrees() is non-null here
        // because louceng rows past the default exist only when it was non-null.
        RoomTreeResp.DataBean.LouBean louBean=treeBean.getTrees().get(posLou-1);
        RoomTreeResp.DataBean.LouBean.LoucengBean loucengBean=louBean.getTrees().get(position-1);
        if (loucengBean!=null){
            if (loucengBean.getTrees()!=null){
                if (loucengBean.getTrees().size()!=0){
                    for (RoomTreeResp.DataBean.LouBean.LoucengBean.RoomBean roomBean:loucengBean.getTrees()){
                        roomList.add(new RoomBean(roomBean.getId(),roomBean.getName(),false));
                    }
                }
            }
        }
        updataLoucengData(position);
    }
    /**
     * Receives the three current selections after each change; a bean with id "0" is the 全部 row of
     * its column.
     */
    public interface CallBack{
        void selectResult(LouBean selectLouBean,LoucengBean selectLoucengBean,RoomBean selectRoomBean);
    }
}
