package us.zoom.sdk;

/** Stand-in of the meeting SDK: a type the meeting screen only names. */
public interface MeetingParameter {
}
