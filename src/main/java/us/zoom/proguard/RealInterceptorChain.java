/*
 * Runs a list of ZmSelectAction interceptors in order, giving each one a chain positioned at the
 * next index. An interceptor reads the request through getItemData and passes control on by
 * calling createItemFor on the chain it received. Every chain in one run shares the same list and
 * request.
 */
package us.zoom.proguard;

import java.util.List;

import us.zoom.core.helper.ZMLog;

/**
 * {@link ZmSelectAction.ZmSelectActionHost} 的真实实现,上下文
 * <p>
 */
public class RealInterceptorChain implements ZmSelectAction.ZmSelectActionHost {

    private static final String TAG = "ZmRealInterceptorChain";

    private final List<ZmSelectAction> interceptors;
    private final int index;
    private final JsRequest request;


    public RealInterceptorChain(List<ZmSelectAction> interceptors, int index, JsRequest request) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;

    }


    @Override
    public JsRequest getItemData() {
        return request;
    }

    @Override
    public JsResponse createItemFor(JsRequest request) {
        // Past the last interceptor the run ends with a handle count of 0; with three
        // interceptors, for example, the chain at index 3 stops here.
        if (index >= interceptors.size()) {
            ZMLog.e(TAG, "index out of bound");
            // 不做处理
            return new JsResponse.Builder()
                    .setHandleCount(0)
                    .build();
        }
        //实例化下一个chain,给得到的intercepter，用于传递
        final RealInterceptorChain next = new RealInterceptorChain(
                interceptors, index + 1, request);
        //拿到当前的intercepter，调用处理方法
        final ZmSelectAction selectAction = interceptors.get(index);
        return selectAction.createItem(next);
    }
}
