/*
 * Declares two component definitions for the component framework. The first builds zzc from an
 * MlKitContext through the zzh factory. The second builds zza from that zzc plus an
 * ExecutorSelector through zzi. Because zza's definition depends on zzc, the framework must supply
 * zzc before it can create zza. Both definitions are returned together through zzav.zzi.
 */
package com.google.mlkit.vision.facemesh.internal;

import com.google.firebase.components.ComponentRegistrar;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.zzmediapipe.zzav;

import java.util.List;

import unnamed.ComponentDefinition;
import unnamed.ComponentDefinitionBuilder;
import unnamed.ComponentDependency;

/** Registers face mesh components. */
public class FaceMeshRegistrar implements ComponentRegistrar {
    public static final int zza = 0;

    @Override
    public final List getComponents() {
        ComponentDefinitionBuilder instanceMapBuilder = ComponentDefinition.builder(zzc.class);
        instanceMapBuilder.add(ComponentDependency.of(MlKitContext.class));
        instanceMapBuilder.factory = new zzh();
        ComponentDefinition instanceMapComponent = instanceMapBuilder.build();
        // This definition lists zzc as a dependency, so it can only be satisfied once the first
        // definition is registered alongside it.
        ComponentDefinitionBuilder creatorBuilder = ComponentDefinition.builder(zza.class);
        creatorBuilder.add(ComponentDependency.of(zzc.class));
        creatorBuilder.add(ComponentDependency.of(ExecutorSelector.class));
        creatorBuilder.factory = new zzi();
        return zzav.zzi(instanceMapComponent, creatorBuilder.build());
    }
}
