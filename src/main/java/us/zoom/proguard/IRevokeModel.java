package us.zoom.proguard;

/** The outcome of revoking a message (RevokeModel), as MMIndicateViewModel hands it on. */
public interface IRevokeModel {
}
