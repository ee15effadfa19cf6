// Stand-in for the photo editor SDK's ImageInfo, handed to the decoder; the stand-in records nothing in it.
package com.adobe.creativesdk.aviary.internal.utils;

public class ImageInfo {
}
