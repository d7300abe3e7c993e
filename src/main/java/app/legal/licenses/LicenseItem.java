package app.legal.licenses;

import kotlin.jvm.internal.Intrinsics;

public final class LicenseItem {
    public final String projectTitle;
    public final String projectLink;
    public final String copyrightYearText;
    public final String copyrightTypeLink;
    /**
     * not final because the list builder numbers items after creating them; hashCode includes it,
     * so change it only while the item is not stored in a hash-based collection.
     */
    public int position;

    public LicenseItem(String projectTitle, String projectLink, String copyrightYearText, String copyrightTypeLink, int position, int defaultsMask) {
        super();
        Intrinsics.checkNotNullParameter(projectTitle, "projectTitle");
        Intrinsics.checkNotNullParameter(projectLink, "projectLink");
        Intrinsics.checkNotNullParameter(copyrightYearText, "copyrightYearText");
        Intrinsics.checkNotNullParameter(copyrightTypeLink, "copyrightTypeLink");
        // bit 16 of the mask selects the default position of -1
        int resolvedPosition = (defaultsMask & 16) != 0 ? -1 : position;
        this.projectTitle = projectTitle;
        this.projectLink = projectLink;
        this.copyrightYearText = copyrightYearText;
        this.copyrightTypeLink = copyrightTypeLink;
        this.position = resolvedPosition;
    }

    @Override
    public String toString() {
        // the position is printed under the label "id".
        return "LicenseItem(projectTitle=" + this.projectTitle + ", projectLink=" + this.projectLink + ", copyrightYearText=" + this.copyrightYearText + ", copyrightTypeLink=" + this.copyrightTypeLink + ", id=" + this.position + ")";
    }

    @Override
    public int hashCode() {
        String value = this.projectTitle;
        // combines the fields as (((title*31 + link)*31 + year)*31 + key)*31 + position, using
        // each string's hashCode.
        int hash1 = (value != null ? value.hashCode() : 0) * 31;
        value = this.projectLink;
        int hash2 = (hash1 + (value != null ? value.hashCode() : 0)) * 31;
        value = this.copyrightYearText;
        int hash3 = (hash2 + (value != null ? value.hashCode() : 0)) * 31;
        value = this.copyrightTypeLink;
        return (hash3 + (value != null ? value.hashCode() : 0)) * 31 + this.position;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LicenseItem) {
                LicenseItem otherItem = (LicenseItem)other;
                // strings are compared by content through a null-safe equality, and the position
                // by value.
                if (Intrinsics.areEqual(this.projectTitle, otherItem.projectTitle) && Intrinsics.areEqual(this.projectLink, otherItem.projectLink) && Intrinsics.areEqual(this.copyrightYearText, otherItem.copyrightYearText) && Intrinsics.areEqual(this.copyrightTypeLink, otherItem.copyrightTypeLink) && this.position == otherItem.position) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
