/*
 * Either wires a graph of suppliers from a payload factory, a config source, a holder source and a
 * progress binding, or stores twenty screen views as they are. In the supplier form, set suppliers
 * are combined from lists of entry and collection sources and wrapped in factories. Those, with
 * the holder-based suppliers, feed an aggregate and then a composite provider, and that ends in a
 * cached component supplier. Construction order matters, since most suppliers take fields assigned
 * above them as inputs.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravorio.maker.instagram.post.views.progressview.CircleProgressView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// The fields hold either component providers or views, depending on the constructor used.
public final class ScreenBinding {
    public final Object scoredQueryProvider;
    public final Object collectionNameProvider;
    public final Object pendingWriteCounterProvider;
    public final Object firestoreProvider;
    public final Object workerProvider;
    public final Object schedulerProvider;
    public final Object autoIdGeneratorProvider;
    public final Object rootProvider;
    public final Object valueProvider;
    public final Object timerProvider;
    public final Object executorProvider;
    public final Object nameProvider;
    public final Object limitProvider;
    public final Object containerProvider;
    public final Object overlayProvider;
    public final Object progressProvider;
    public final Object loadingProvider;
    public final Object activityProvider;
    public final Object statusProvider;
    public final Object componentProvider;

    public ScreenBinding(final PayloadSource payloadFactory, final ConfigSource configSource, final HolderSource holderSource, final ProgressItemBinding progressItemBinding) {
        // This field points at the binding itself rather than at a supplier.
        this.pendingWriteCounterProvider = this;
        this.scoredQueryProvider = payloadFactory;
        this.collectionNameProvider = configSource;
        this.rootProvider = progressItemBinding;
        // The request and config providers both draw on the same holder source.
        this.firestoreProvider = new AdRequestProvider((HolderSource)holderSource);
        this.workerProvider = new ProviderOfConfig((HolderSource)holderSource);
        int sizeHint = SetSupplier.DEFAULT_CAPACITY;
        // The first set supplier gets no single entries, only two collection sources, in order
        // base then extra.
        List emptyEntries = Collections.emptyList();
        ArrayList baseCollections = new ArrayList<>(2);
        CollectionSupplier baseCollection = configSource.baseCollectionSource;
        baseCollections.add(baseCollection);
        baseCollections.add(configSource.extraCollectionSource);
        this.schedulerProvider = new SetSupplier(emptyEntries, baseCollections);
        // Wrapped with CachingSupplier.wrapProvider, as the timer, container and component
        // providers are too.
        this.autoIdGeneratorProvider = CachingSupplier.wrapProvider(new ScopedProviderFactory((Supplier)this.schedulerProvider, 1));
        // Capacity 4 fits the head, middle and tail entries plus the extra entry added after the
        // collections.
        ArrayList entries = new ArrayList<>(4);
        ArrayList collections = new ArrayList<>(3);
        entries.add(configSource.headEntrySource);
        entries.add(configSource.middleEntrySource);
        entries.add(configSource.tailEntrySource);
        collections.add(configSource.headCollectionSource);
        collections.add(configSource.middleCollectionSource);
        collections.add(configSource.tailCollectionSource);
        // Added last, so the entry order is head, middle, tail, extra.
        entries.add(configSource.extraEntrySource);
        this.valueProvider = new SetSupplier(entries, collections);
        this.timerProvider = CachingSupplier.wrapProvider(new SetBackedFactory((Supplier)this.valueProvider, 1));
        this.executorProvider = new HolderSupplier((HolderSource)holderSource);
        this.nameProvider = new SignalsSupplier(holderSource);
        // Takes the worker and executor suppliers, the config's aggregate input, the signals
        // supplier and the aggregate extra, so those fields must already be set.
        this.limitProvider = new AggregateSupplier((Supplier)this.workerProvider, (Supplier)this.executorProvider, configSource.aggregateInputSource, (Supplier)this.nameProvider, configSource.aggregateExtraSource);
        // The container supplier comes from PreferenceUtils.PROVIDER, not from the constructor
        // arguments.
        this.containerProvider = CachingSupplier.wrapProvider(PreferenceUtils.PROVIDER);
        // The trailing set supplier uses one-element lists: one entry source and one collection
        // source.
        ArrayList trailingEntries = new ArrayList<>(1);
        ArrayList trailingCollections = new ArrayList<>(1);
        trailingCollections.add(configSource.trailingCollectionSource);
        trailingEntries.add(configSource.trailingEntrySource);
        this.overlayProvider = new SetSupplier(trailingEntries, trailingCollections);
        // The progress supplier reads its result from the trailing set supplier.
        this.progressProvider = new SetResultSupplier((Supplier)this.overlayProvider);
        // Eight inputs: firestore, worker, autoId, timer, the config's composite input, limit,
        // container and progress, so this must come after all of them.
        this.loadingProvider = new CompositeProvider((Supplier)this.firestoreProvider, (Supplier)this.workerProvider, (Supplier)this.autoIdGeneratorProvider, (Supplier)this.timerProvider, configSource.compositeInputSource, (Supplier)this.limitProvider, (Supplier)this.containerProvider, (Supplier)this.progressProvider);
        // The activity and status suppliers both read from progressItemBinding, which is also
        // stored as rootProvider.
        this.activityProvider = new ActivitySupplier(progressItemBinding);
        this.statusProvider = new ModuleFieldSupplier(progressItemBinding);
        // The final cached supplier combines the loading, activity and status suppliers with the
        // payload factory's supplier, using id 1.
        this.componentProvider = CachingSupplier.wrapProvider(new ComponentSupplier((Supplier)this.loadingProvider, (Supplier)this.activityProvider, (Supplier)this.statusProvider, payloadFactory.payloadSupplier, 1));
    }

    /**
     * Each view goes to the field in the same argument position, with no wiring between them.
     */
    public ScreenBinding(final FrameLayout rootProvider, final CardView scoredQueryProvider, final CardView collectionNameProvider, final AppCompatImageView pendingWriteCounterProvider, final AppCompatImageView firestoreProvider, final AppCompatImageView workerProvider, final CardView schedulerProvider, final ConstraintLayout autoIdGeneratorProvider, final AppCompatImageView valueProvider, final FrameLayout timerProvider, final ConstraintLayout executorProvider, final ConstraintLayout nameProvider, final ConstraintLayout limitProvider, final LinearLayoutCompat containerProvider, final FrameLayout overlayProvider, final CircleProgressView progressProvider, final ProgressBar loadingProvider, final AppCompatTextView activityProvider, final AppCompatTextView statusProvider, final AppCompatTextView componentProvider) {
        this.rootProvider = rootProvider;
        this.scoredQueryProvider = scoredQueryProvider;
        this.collectionNameProvider = collectionNameProvider;
        this.pendingWriteCounterProvider = pendingWriteCounterProvider;
        this.firestoreProvider = firestoreProvider;
        this.workerProvider = workerProvider;
        this.schedulerProvider = schedulerProvider;
        this.autoIdGeneratorProvider = autoIdGeneratorProvider;
        this.valueProvider = valueProvider;
        this.timerProvider = timerProvider;
        this.executorProvider = executorProvider;
        this.nameProvider = nameProvider;
        this.limitProvider = limitProvider;
        this.containerProvider = containerProvider;
        this.overlayProvider = overlayProvider;
        this.progressProvider = progressProvider;
        this.loadingProvider = loadingProvider;
        this.activityProvider = activityProvider;
        this.statusProvider = statusProvider;
        this.componentProvider = componentProvider;
    }
}
