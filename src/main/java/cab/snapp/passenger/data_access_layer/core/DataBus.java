package cab.snapp.passenger.data_access_layer.core;

import androidx.collection.SparseArrayCompat;

import app.core.data.network.errormap.ClassCastIgnoringConsumer;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.TestObserver;

import io.reactivex.subjects.PublishSubject;

/**
 * Entries are keyed by an int identifier and are created lazily by whichever method first uses
 * that identifier.
 */
public class DataBus {

    public SparseArrayCompat<PublishSubject<?>> subjects = new SparseArrayCompat<>();


    /**
     * Get or creates a subject and allow other one to add raw data to it.
     * For printing values in this specific subject, do call a {@link #subscribe}
     * at anywhere in the code.
     *
     * @param identifier a valid identifier for identifying a subject exclusively
     *
     * @return created or previously created subject
     * */
    public PublishSubject getOrCreateSubject(int identifier) {
        // An existing entry is reused, so every emit, test and subscribe with the same identifier
        // shares one instance.
        if (subjects.get(identifier) == null)
            subjects.append(identifier, PublishSubject.create());
        return subjects.get(identifier);
    }


    /**
     * Get the available subjects in DataBus and return the size of subjects
     *
     * @return available subjects in DataBus
     * */
    public int size() {
        return subjects.size();
    }


    /**
     * pushes raw data to a given subject.
     *
     * @param identifier a unique id for identifying a subject exclusively
     * @param raw raw data to push to the target subject.
     * */
    public <T> void emit(int identifier, final T raw) {
        // Emitting to an identifier nobody has used yet still creates and stores its entry.
        getOrCreateSubject(identifier).onNext(raw);
    }


    /**
     * Tests a specific subject. The subject is taken from the DataBus, or created and saved
     * inside the DataBus if it doesn't exist yet.
     *
     * @param identifier a unique id for identifying valid subject exclusively
     *
     * @return a {@link TestObserver} subscribed to the subject for its events and data
     * */
    public TestObserver test(int identifier) {
        return getOrCreateSubject(identifier).test();
    }


    /**
     * A simple alias for getOrCreateSubject(identifier).subscribe(consumer, errorConsumer).
     *
     * @param identifier a number to separate streams from each other
     *
     * @return the subscribed resulted disposable for the consumed raw data
     * */
    public <T> Disposable subscribe(int identifier, Consumer<T> consumer) {
        // The entry is raw-typed, so the consumer's T is not checked against what was emitted.
        return getOrCreateSubject(identifier).subscribe(consumer, ClassCastIgnoringConsumer.INSTANCE);
    }


    /**
     * clear all available subjects inside the data bus.
     * */
    public void clearAll() {
        // Every stored entry gets onComplete before the map is cleared. Afterwards the same
        // identifier creates a fresh entry.
        for (int i = 0; i < subjects.size(); i++) {
            ((PublishSubject<?>) subjects.get(subjects.keyAt(i))).onComplete();
        }
        subjects.clear();
    }

}
