/*
 * Fallback feed for unrecognized kinds that carries only a CommonMeta. Its id is always unknown,
 * so every instance has the same hash code.
 */
package com.kuaishou.android.model.feed;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.kuaishou.android.model.mix.CommonMeta;

import java.io.IOException;
import java.io.ObjectInputStream;

import org.parceler.Parcel;

@Keep
@Parcel
public class UnknownFeed extends BaseFeed
{

    private static final long serialVersionUID = -7457893927684441605L;
    public CommonMeta mCommonMeta;

    @NonNull
    @Override
    public String getId()
    {
        return "unknown";
    }

    private void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException
    {
        // Accessors are rebuilt only after the fields are restored.
        input.defaultReadObject();
        setupAccessors();
    }
}
