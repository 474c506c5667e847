/*
 * Declared order gives ordinals 0, 1 and 2 for ALL, PHOTOS and VIDEOS.
 */
package unnamed;

/**
 * Tabs of the community post picker grid: everything, photos only or videos only.
 */
public enum MediaFilter {
    ALL,
    PHOTOS,
    VIDEOS
}
