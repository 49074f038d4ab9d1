/*
 * Answers the IZmQAService calls by forwarding them to QAManager. getQAManager initializes it on
 * first use with the type of the current conference instance.
 */
package us.zoom.feature.qa;

import us.zoom.model.ZmRouterType;
import us.zoom.module.api.qa.IZmQAService;
import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.MainThreadFacade;
import us.zoom.proguard.RouterTarget;

/**
 * The meeting's Q&A module service: its question counts and its panel, over QAManager, which it
 * starts on the meeting's conference instance. Registered in ServiceBus when the SDK starts.
 */
public class ZmQAServiceImpl implements IZmQAService {

    /** Registers this service in ServiceBus under its interface's name, made on first use. */
    public static void register() {
        String name = IZmQAService.class.getName();
        // The entry goes into the target map only when MainThreadFacade runs this callback, keyed
        // and routed by the interface's class name.
        MainThreadFacade.getInstance().registerListener(targets ->
                targets.put(name, RouterTarget.create(ZmRouterType.SERVICE, ZmQAServiceImpl.class, name, name)));
    }

    private static QAManager getQAManager() {
        QAManager qa = QAManager.getInstance();
        // Needs a current conference instance the first time; after initialization, later calls
        // reuse the manager as it is.
        if (!qa.isInitialized()) {
            qa.initialize(ConfInstMgr.getInstance().getCurrentConfInst().getConfinstType());
        }
        return qa;
    }

    @Override
    public int getOpenQuestionCount() {
        // QAManager's names don't match the engine calls they make: this one asks for the open questions.
        return getQAManager().getAnsweredCount();
    }

    @Override
    public int getUnReadAnsweredQuestionCount() {
        // The unread-answered count comes from getOpenCount.
        return getQAManager().getOpenCount();
    }

    @Override
    public void showQA() {
        getQAManager().showQAPanel();
    }
}
