package app.data.posts;

import app.helpers.StringFormatter;

import l0.x.c.k;

/**
 * Downloaded post table entity for database.
 */
public final class DatabasePostItem {

    /**
     * Fields are public and mutable; changing one after the item entered a hash set breaks lookup
     * for it.
     */
    public long id;

    public String storageUrl;

    public String videoId;

    public String videoOriginalLink;

    public String thumbnailLocation;

    public String qualityType;

    public String name;

    public long downloadTimestamp;

    public DatabasePostItem(long id, String storageUrl, String videoID, String videoOriginalLink, String thumbnailLocation, String qualityType, String name, long downloadTimestamp) {
        k.e(storageUrl, "storageUrl");
        k.e(videoID, "videoID");
        k.e(videoOriginalLink, "videoOriginalLink");
        k.e(thumbnailLocation, "thumbnailLocation");
        k.e(qualityType, "qualityType");
        k.e(name, "name");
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
        // Compares all eight fields, id included, so identical content under different ids is
        // unequal.
        if (this != other) {
            if (other instanceof DatabasePostItem) {
                return id == ((DatabasePostItem) other).id
                    && k.a(storageUrl,
                        ((DatabasePostItem) other).storageUrl)
                    && k.a(videoId,
                        ((DatabasePostItem) other).videoId)
                    && k.a(videoOriginalLink,
                        ((DatabasePostItem) other).videoOriginalLink)
                    && k.a(thumbnailLocation,
                        ((DatabasePostItem) other).thumbnailLocation)
                    && k.a(qualityType,
                        ((DatabasePostItem) other).qualityType)
                    && k.a(name,
                        ((DatabasePostItem) other).name)
                    && downloadTimestamp
                        == ((DatabasePostItem) other).downloadTimestamp;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Same fields in the same order as equals. Example: id 1, timestamp 0 and all strings null
        // give 31^7 wrapped to int, 1742810335.
        int codeId = Long.hashCode(id);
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
        StringBuilder sb = StringFormatter.newBuilder("DatabasePostItem(id=");
        sb.append(id);
        sb.append(", storageUrl=");
        sb.append(storageUrl);
        // Prints the label videoID for the videoId field.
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
