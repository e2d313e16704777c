/*
 * Fills and clears a TubeFollowGuide's two fields from a dependency resolver. inject takes the
 * listener list by class, as whatever is registered for List, and throws IllegalArgumentException
 * when none is found. It then reads the TubeInfo under the name "tube_info" as an optional value.
 * reset nulls both fields so the guide can be injected again.
 */
package com.velbeno.gifshow.details.slideplay.tube;

import com.smile.gifshow.annotation.injector.Injector;
import com.smile.gifshow.annotation.injector.MemberResolverFacade;
import com.velbeno.gifshow.tube.TubeInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

final public class TubeFieldBinder implements Injector {
    private final Set<String> keys = new HashSet();
    private final Set<Class> classes = new HashSet();

    public TubeFieldBinder() {
        this.classes.add(List.class);
        this.keys.add("tube_info");
    }

    @Override
    final public void reset(Object object) {
        TubeFollowGuide target = (TubeFollowGuide) object;
        target.slidePlayListeners = null;
        target.tubeInfo = null;
    }

    @Override
    final public void inject(Object object, Object dependencies) {
        TubeFollowGuide target = (TubeFollowGuide) object;
        Object value;
        // Any List registered with the resolver matches, since the lookup is by the raw List type.
        value = MemberResolverFacade.getByClass(dependencies, List.class);
        if (value != null) {
            target.slidePlayListeners = (List) value;
        } else {
            throw new IllegalArgumentException("mAttachListeners 不能为空");
        }

        value = MemberResolverFacade.getByName(dependencies, "tube_info");
        // A missing "tube_info" entry is not an error; tubeInfo then keeps its current value,
        // which is null after reset.
        if (value != null) {
            target.tubeInfo = (TubeInfo) value;
        }
    }
}
