package kotlinsupport;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import lazyinit.LazyValue;

/**
 * The helper name the my-cases screen calls for the fragment view-model lazy and Kotlin's equality
 * check (Checks'); each hands on to the served member.
 */
public final class KtUtils extends runtime.Checks {
    private KtUtils() {
    }

    public static LazyValue createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer,
            Function0 factoryProducer) {
        Lazy lazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, factoryProducer);
        return new LazyValue() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }


}
