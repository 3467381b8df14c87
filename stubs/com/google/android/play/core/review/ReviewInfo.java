// Stand-in for Play's in-app review token, handed from the request to the launch of a review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
