/*
 * Hosts a single fragment whose class name arrives in the launch intent. startFragmentActivity
 * writes that name under "intent-fragment-type" alongside the caller's extras. onActivityCreated
 * reads the name back, builds the fragment through the fragment factory and reuses an attached
 * fragment of the same simple class name if there is one. It then places the fragment in
 * common_layout. Activity results are passed on to the held fragment, and setTitle discards its
 * argument, so the title calls here leave the title unchanged.
 */
package io.legado.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;
import io.legado.app.databinding.LayoutCommonBaseBinding;

import java.util.List;

public class CommonBaseActivity extends BaseActivity {

    public Fragment fragment;

    public static void startFragmentActivity(@NonNull Context context,
                                             @NonNull Class<? extends Fragment> fragment,
                                             Bundle bundle) {
        String fragmentClass = fragment.getName();
        Intent intent = new Intent(context, CommonBaseActivity.class);
        // Caller extras are copied first, so the fragment-type entry written next overrides any
        // value under the same key in the bundle.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.putExtra("intent-fragment-type", fragmentClass);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public final ViewBinding inflateBinding() {
        return LayoutCommonBaseBinding.inflate(getLayoutInflater());
    }


    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {

        String intentTitle = getIntent().getStringExtra("intent-title");
        if (!TextUtils.isEmpty(intentTitle)) {
            setTitle(intentTitle);
        }
        try {
            // The fragment is built only while the field is still null, so a repeat call on the
            // same instance keeps the existing fragment.
            if (fragment == null) {
                if (getIntent() != null) {
                    String fragmentClass = getIntent().getStringExtra("intent-fragment-type");
                    if (fragmentClass != null) {
                        // The whole extras bundle, including the fragment-type and title entries,
                        // becomes the fragment's arguments.
                        Bundle bundle = getIntent().getExtras();
                        Fragment instantiate = getSupportFragmentManager().getFragmentFactory()
                                .instantiate(getClassLoader(), fragmentClass);
                        instantiate.setArguments(bundle);
                        fragment = instantiate;
                    }
                    if (fragment != null) {
                        // Reuse an already attached fragment of the same class
                        List<Fragment> fragments = getSupportFragmentManager().getFragments();
                        // When the manager already holds a fragment with the same simple class
                        // name, that instance is kept and the freshly built one is dropped.
                        for (int i = 0; i < fragments.size(); ++i) {
                            String fc = fragments.get(i).getClass().getSimpleName();
                            if (fc.equals(fragment.getClass().getSimpleName())) {
                                fragment = fragments.get(i);
                                break;
                            }
                        }
                        // The tag is the simple class name, the same string the lookup above
                        // compares.
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.common_layout, fragment, fragment.getClass().getSimpleName());
                        // Unlike commit, this does not throw when the activity's state has already
                        // been saved.
                        transaction.commitAllowingStateLoss();
                        transaction.show(fragment);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as an unknown class name, is only printed, and the activity
            // continues with no fragment.
            System.out.println(e);
        }
        // Unless "intent_viewpager" is true, the fragment class name is offered as the title.
        if (!getIntent().getBooleanExtra("intent_viewpager", false)) {
            String title = getIntent().getStringExtra("intent-fragment-type");
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        }
    }

    @Override
    public final void setTitle(CharSequence title) {
        // Titles are ignored by this activity.
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The field is null when no fragment type was given or building the fragment failed.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

}
