// Stands in for maps-utils' ClusterRenderer: turns a ClusterManager's items into markers.
package com.google.maps.android.clustering.view;

import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Collection;

public interface ClusterRenderer<T extends ClusterItem> {
    /** Makes the markers show exactly these items. */
    void onClustersChanged(Collection<T> items);

    /** The item a marker of this renderer stands for, or null. */
    T getClusterItem(Marker marker);
}
