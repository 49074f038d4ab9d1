package us.zoom.proguard;

// 监听位置选择的接口
public interface PositionListener {

    /**
     * 当一个位置被选择后，该方法会被调用
     *
     * @param position 选中的位置
     */
    void onPositionSelected(int position);
}
