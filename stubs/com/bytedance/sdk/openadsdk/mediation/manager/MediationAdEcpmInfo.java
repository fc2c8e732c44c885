// Stand-in for the Pangle ad SDK's shown-ad info: no network sets a price here, so the ecpm is "0".
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    protected String slotId;

    public String getSlotId() { return slotId; }
    /**
     * Fixed here; the SDK gives the shown price.
     */
    public String getEcpm() { return "0"; }
    public String getSdkName() { return null; }
    public String getCustomSdkName() { return null; }
    public String getReqBiddingType() { return null; }
    public String getErrorMsg() { return null; }
    public String getRequestId() { return null; }
    public String getRitType() { return null; }
    public String getAbTestId() { return null; }
    public String getScenarioId() { return null; }
    public String getSegmentId() { return null; }
    public String getChannel() { return null; }
    public String getSubChannel() { return null; }
    public String getCustomData() { return null; }
}
