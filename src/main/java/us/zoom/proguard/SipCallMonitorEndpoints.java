/*
 * Wraps a CmmSIPCallMonitorEndpointsProto in plain Java fields. The constructor copies the monitor
 * type and customer attest level and converts every monitor entry into a SipEntity. It converts
 * the customer and agent only when the message has them, so those getters return null otherwise.
 * getMonitors returns the internal list itself, which is empty when the message lists no monitors.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.PhoneProtos;

import java.util.ArrayList;
import java.util.List;

public class SipCallMonitorEndpoints {
    private final int monitorType;
    private final int customerAttestLevel;
    private final List<SipEntity> monitors = new ArrayList<>();
    private SipEntity customer;
    private SipEntity agent;

    public SipCallMonitorEndpoints(PhoneProtos.CmmSIPCallMonitorEndpointsProto pb) {
        this.monitorType = pb.getMonitorType();
        if (pb.getMonitorsCount() > 0) {
            for (PhoneProtos.CmmSIPEntityProto monitor : pb.getMonitorsList()) {
                this.monitors.add(new SipEntity(monitor));
            }
        }

        if (pb.hasCustomer()) {
            this.customer = new SipEntity(pb.getCustomer());
        }

        if (pb.hasAgent()) {
            this.agent = new SipEntity(pb.getAgent());
        }

        this.customerAttestLevel = pb.getCustomerAttestLevel();
    }

    public SipEntity getAgent() {
        return this.agent;
    }

    public SipEntity getCustomer() {
        return this.customer;
    }

    public int getCustomerAttestLevel() {
        return this.customerAttestLevel;
    }

    public int getMonitorType() {
        return this.monitorType;
    }

    public List<SipEntity> getMonitors() {
        return this.monitors;
    }
}
