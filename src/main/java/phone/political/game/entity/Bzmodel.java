/*
 * Stores id, title and image. The no-argument constructor serves LitePal, and the parcel
 * constructor serves CREATOR. Parcelling writes and reads the three fields in the order long,
 * string, string.
 */
package phone.political.game.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * A wallpaper row of table bzmodel; Parcelable so the list can be passed to ImageDetailsActivity.
 */
public class Bzmodel extends LitePalSupport implements Parcelable {
    private long id;
    private String title;
    private String image;

    public Bzmodel() {
    }

    /**
     * Fields must be read in the order writeToParcel writes them; changing only one side shifts
     * every value.
     */
    protected Bzmodel(Parcel in) {
        id = in.readLong();
        title = in.readString();
        image = in.readString();
    }

    public static final Creator<Bzmodel> CREATOR = new Creator<Bzmodel>() {
        @Override
        public Bzmodel createFromParcel(Parcel in) {
            return new Bzmodel(in);
        }

        @Override
        public Bzmodel[] newArray(int size) {
            return new Bzmodel[size];
        }
    };

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(image);
    }
}
