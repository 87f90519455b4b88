package provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * Raw base of the adapters' item providers: each subclass reads its item as an Object in
 * convert and casts it, so the same provider type fits any StkProviderMultiAdapter.
 */
@SuppressWarnings("rawtypes")
public abstract class ItemProvider extends BaseItemProvider {
}
