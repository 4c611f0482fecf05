package com.evlatec.tv;

/** The app's shared constants; the meeting screen implements it and needs none of them yet. */
public interface Constants {
}
