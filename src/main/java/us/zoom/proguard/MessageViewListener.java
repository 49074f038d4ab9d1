package us.zoom.proguard;

import android.view.View;

import com.belrozo.videobox.view.mm.AbsMessageView;
import com.belrozo.videobox.view.mm.MMMessageItem;

/**
 * Gathers every AbsMessageView callback into one listener type so a single object can handle all
 * message-view events.
 */
public interface MessageViewListener extends AbsMessageView.v_2,
        AbsMessageView.m_2,
        AbsMessageView.q_2,
        AbsMessageView.e_2,
        AbsMessageView.f_2,
        AbsMessageView.t_2, 
        AbsMessageView.c_2,
        AbsMessageView.l_2,
        AbsMessageView.a_2,
        AbsMessageView.b_2,
        AbsMessageView.i_2, 
        AbsMessageView.h_2,
        AbsMessageView.r_2,
        AbsMessageView.s_2,
        AbsMessageView.o_2,
        AbsMessageView.k_2, 
        AbsMessageView.g_2,
        AbsMessageView.j_2,
        AbsMessageView.u_2,
        AbsMessageView.d_2 {

    void onSelectText(String url);

    void onMessageAction(MMMessageItem msg);

    void onResendMessage(MMMessageItem msg);

    void onDeleteMessage(MMMessageItem msg);

    void onEditMessage(MMMessageItem msg);
    
    void onSetEditMode(boolean b);

    void onOpenUrl(String url);

    void onDismissMessage();
    
    void onRefresh();
    
    void onClearSelection();

    @Override
    void a(View view, int index, boolean state);

    @Override
    boolean a(View view, MMMessageItem item);

    @Override
    void b(View view, MMMessageItem item);

    /**
     * Template-button clicks do nothing by default, so implementers may leave them out.
     */
    @Override
    default void a(View view, MMMessageItem item, MessageTemplateButton btnData) {

    }

    @Override
    boolean a(View view, MMMessageItem item, MessageBodyItem bodyItem);

    @Override
    void a(View view, MMMessageItem item, MessageBodyItem bodyItem, boolean confirmed);
}
