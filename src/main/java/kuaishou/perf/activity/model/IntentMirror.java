/*
 * Builds a plain snapshot of an Intent's action, data, type, package, component, flags, categories
 * and extras, so it can be printed or stored apart from the Intent; @Keep keeps it from being
 * stripped by shrinking. convertToIntentMirror copies each part through the setters, and setExtras
 * turns the Bundle into a HashMap while replacing values unfit for printing.
 */
package kuaishou.perf.activity.model;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Set;

@Keep
public class IntentMirror {

    /**
     * Action extended in {@link Intent}.
     */
    private String mAction;
    /**
     * Data extended in {@link Intent}.
     */
    private Uri mData;
    /**
     * MimeType extended in {@link Intent}.
     */
    private String mType;
    /**
     * Package extended in {@link Intent}.
     */
    private String mPackage;
    /**
     * {@link ComponentName} extended in {@link Intent}.
     */
    private ComponentName mComponent;
    /**
     * Flags extended in {@link Intent}.
     */
    private int mFlags;
    /**
     * Categories extended in {@link Intent}.
     */
    private Set<String> mCategories;
    /**
     * extra param extended in {@link Intent}.
     */
    private HashMap<String, Object> mExtras = new HashMap<>();



    public String getAction() {
        return mAction;
    }

    public void setAction(String Action) {
        this.mAction = Action;
    }

    public Uri getData() {
        return mData;
    }

    public void setData(Uri Data) {
        this.mData = Data;
    }

    public String getType() {
        return mType;
    }

    public void setType(String Type) {
        this.mType = Type;
    }

    public String getPackage() {
        return mPackage;
    }

    public void setPackage(String Package) {
        this.mPackage = Package;
    }

    public ComponentName getComponent() {
        return mComponent;
    }

    public void setComponent(ComponentName Component) {
        this.mComponent = Component;
    }

    public int getFlags() {
        return mFlags;
    }

    public void setFlags(int Flags) {
        this.mFlags = Flags;
    }

    public Set<String> getCategories() {
        return mCategories;
    }

    public void setCategories(Set<String> Categories) {
        this.mCategories = Categories;
    }

    /**
     * Returns the live map, not a copy, so changes made by callers show up in toString.
     */
    public HashMap getExtras() {
        return mExtras;
    }

    /**
     * Merges into the existing map instead of replacing it, so two calls keep keys from both
     * bundles and the later value wins for a duplicate key; a null bundle adds nothing. A null
     * value becomes the string "null", and a byte array becomes only its length, e.g. a 3-byte
     * array is stored as "byte[]: length=3"; every other value is stored as is.
     */
    public void setExtras(Bundle bundle){

        if (bundle == null) {
            return;
        }
        Set<String> keySet = bundle.keySet();

        for (String key : keySet) {
            Object value = bundle.get(key);
            if(value == null) {
                mExtras.put(key,"null");
            }
            // byte[] may be too long to print
            else if (value instanceof byte[]) {
                mExtras.put(key, "byte[]: length=" + ((byte[])value).length);
            } else {
                mExtras.put(key,value);
            }
        }
    }

    @Override
    public String toString(){
        return "IntentMirror{" +
                "mAction='" + mAction + '\'' +
                ", mData=" + mData +
                ", mType='" + mType + '\'' +
                ", mPackage='" + mPackage + '\'' +
                ", mComponent=" + mComponent +
                ", mFlags=" + mFlags +
                ", mCategories=" + mCategories +
                ", mExtras=" + mExtras +
                '}';
    }

    /**
     * The intent must be non-null, since every getter is called on it directly; its extras go
     * through setExtras and get the same null and byte-array handling.
     */
    public static IntentMirror convertToIntentMirror(Intent intent){
        IntentMirror intentMirror = new IntentMirror();

        intentMirror.setAction(intent.getAction());
        intentMirror.setCategories(intent.getCategories());
        intentMirror.setComponent(intent.getComponent());
        intentMirror.setData(intent.getData());
        intentMirror.setExtras(intent.getExtras());
        intentMirror.setFlags(intent.getFlags());
        intentMirror.setPackage(intent.getPackage());
        intentMirror.setType(intent.getType());

        return intentMirror;
    }
}
