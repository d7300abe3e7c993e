/*
 * Holds one row of the posts table as a mutable value object. PostInsertionAdapter writes it and
 * PostQueryCallable reads it. equals, hashCode and toString all cover the same eight fields, so
 * two items compare equal only when every column matches. The string fields are checked against
 * null only in the constructor, so the null handling below matters only for items whose fields
 * were reassigned later.
 */
package app.data.posts;

import app.helpers.StringFormatter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Downloaded post table entity for database.
 */
public final class DatabasePostItem {

    /**
     * On insert this value passes through nullif(?, 0), so an id of 0 is stored as NULL and any
     * other value is written unchanged.
     */
    public long id;

    /**
     * Stored in storage_url. The string fields that follow map in order to video_id,
     * video_original_link, thumbnail_location, quality_type and name.
     */
    public String storageUrl;

    public String videoId;

    public String videoOriginalLink;

    public String thumbnailLocation;

    public String qualityType;

    public String name;

    /**
     * Stored in timestamp_download.
     */
    public long downloadTimestamp;

    /**
     * Each string argument must be non-null, or checkNotNullParameter throws before any field is
     * assigned. The parameter videoID is stored in the field videoId.
     */
    public DatabasePostItem(long id, String storageUrl, String videoID, String videoOriginalLink, String thumbnailLocation, String qualityType, String name, long downloadTimestamp) {
        Intrinsics.checkNotNullParameter(storageUrl, "storageUrl");
        Intrinsics.checkNotNullParameter(videoID, "videoID");
        Intrinsics.checkNotNullParameter(videoOriginalLink, "videoOriginalLink");
        Intrinsics.checkNotNullParameter(thumbnailLocation, "thumbnailLocation");
        Intrinsics.checkNotNullParameter(qualityType, "qualityType");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.storageUrl = storageUrl;
        this.videoId = videoID;
        this.videoOriginalLink = videoOriginalLink;
        this.thumbnailLocation = thumbnailLocation;
        this.qualityType = qualityType;
        this.name = name;
        this.downloadTimestamp = downloadTimestamp;
    }

    @Override
    public boolean equals(Object other) {
        // A reference to this same object returns true at once. Otherwise the other object must be
        // a DatabasePostItem whose id and timestamp match by == and whose strings match by
        // areEqual, which treats two nulls as equal.
        if (this != other) {
            if (other instanceof DatabasePostItem) {
                return id == ((DatabasePostItem) other).id
                    && Intrinsics.areEqual(storageUrl,
                        ((DatabasePostItem) other).storageUrl)
                    && Intrinsics.areEqual(videoId,
                        ((DatabasePostItem) other).videoId)
                    && Intrinsics.areEqual(videoOriginalLink,
                        ((DatabasePostItem) other).videoOriginalLink)
                    && Intrinsics.areEqual(thumbnailLocation,
                        ((DatabasePostItem) other).thumbnailLocation)
                    && Intrinsics.areEqual(qualityType,
                        ((DatabasePostItem) other).qualityType)
                    && Intrinsics.areEqual(name,
                        ((DatabasePostItem) other).name)
                    && downloadTimestamp
                        == ((DatabasePostItem) other).downloadTimestamp;
            }

            // Null, or an object of any other type, is never equal.
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the upper and lower 32 bits together, for example (int)(id ^ (id >>>
        // 32)).
        int codeId = Long.hashCode(id);
        // A null string hashes as 0, which matches equals treating two nulls as equal.
        int codeStorageUrl = storageUrl != null ? storageUrl.hashCode()
                : 0;
        int codeVideoId = videoId != null ? videoId.hashCode() : 0;
        int codeOriginalLink = videoOriginalLink != null
                ? videoOriginalLink.hashCode() : 0;
        int codeThumbnailLocation = thumbnailLocation != null
                ? thumbnailLocation.hashCode() : 0;
        int codeQualityType = qualityType != null ? qualityType.hashCode()
                : 0;
        int codeName = name != null ? name.hashCode() : 0;
        int codeDownloadTimestamp = Long.hashCode(downloadTimestamp);
        // Each step multiplies the running value by 31 and adds the next field's hash, in field
        // order. For example, id 1 with every other hash 0 gives 31^7 = 27512614111, which wraps
        // in int arithmetic to 1742810335.
        return ((((((codeId * 31 + codeStorageUrl) * 31
                + codeVideoId) * 31
                + codeOriginalLink) * 31
                + codeThumbnailLocation) * 31
                + codeQualityType) * 31
                + codeName) * 31
                + codeDownloadTimestamp;
    }

    @Override
    public String toString() {
        // The text labels the videoId field as videoID and ends with a closing parenthesis, for
        // example DatabasePostItem(id=1, storageUrl=..., downloadTimestamp=...).
        StringBuilder sb = StringFormatter.newBuilder("DatabasePostItem(id=");
        sb.append(id);
        sb.append(", storageUrl=");
        sb.append(storageUrl);
        sb.append(", videoID=");
        sb.append(videoId);
        sb.append(", videoOriginalLink=");
        sb.append(videoOriginalLink);
        sb.append(", thumbnailLocation=");
        sb.append(thumbnailLocation);
        sb.append(", qualityType=");
        sb.append(qualityType);
        sb.append(", name=");
        sb.append(name);
        sb.append(", downloadTimestamp=");
        sb.append(downloadTimestamp);
        sb.append(")");
        return sb.toString();
    }

}
