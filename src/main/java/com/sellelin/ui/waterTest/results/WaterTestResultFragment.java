/*
 * Shows a spa water-test result screen. It reads navigation arguments, sets status text and colour
 * for alkalinity, pH and chlorine by level, and computes doses. It builds one product adapter per
 * category and calls the view model with warning flags and quantities. Two LiveData streams are
 * observed on the view lifecycle: a loading flag drives a progress HUD, and product states are
 * routed to the adapters by ResultsAdapterUpdater. The binding and waterTestArguments must be set
 * before the update helpers run. Both observers are registered before loadResults is called.
 */
package com.sellelin.ui.waterTest.results;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.sellelin.R;
import com.sellelin.model.waterTest.WaterTestResultArguments;

import databinding.WaterTestResultBinding;

import catalog.RecommendFlag;

import repository.ProductRepository;

import factory.ViewModelFactory;

import calculator.WaterCalculator;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

import androidx.navigation.NavArgsLazy;

import app.waterTest.ui.WaterTestAdapter;
import app.waterTest.ui.WaterTestResultFragmentArgs;

public final class WaterTestResultFragment extends Fragment
{
    /**
     * Set in onCreateView and nulled in onDestroyView; the helpers below dereference it, so they
     * only work while the view exists.
     */
    private WaterTestResultBinding binding;
    private KProgressHUD progressHud;
    private WaterTestResultArguments waterTestArguments;
    /**
     * Reads WaterTestResultFragmentArgs from this fragment's arguments Bundle on first getValue.
     * FragmentArgumentsProvider throws if that Bundle is null.
     */
    private final NavArgsLazy argumentsLazy=new NavArgsLazy(Reflection.getOrCreateKotlinClass(WaterTestResultFragmentArgs.class),
            new FragmentArgumentsProvider(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding=WaterTestResultBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The observer that would dismiss the progress dialog stops with the view, so it is
        // dismissed here; onViewCreated shows a new one.
        if(progressHud!=null)
            progressHud.dismiss();
        // After this, any dereference of binding throws NullPointerException until onCreateView
        // runs again.
        binding=null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The Koin lookup is wrapped in a lazy, but getRepository reads it at once, so resolution
        // happens here.
        ProductRepository repository= getRepository(LazyKt.lazy(new WaterTestRepositoryProvider(this, null, null)));
        ViewModelFactory viewModelFactory=new ViewModelFactory(repository);
        // A ViewModelProvider owned by this fragment returns the same view model when the view is
        // recreated; the factory is only used the first time.
        WaterTestResultsViewModel viewModel=new ViewModelProvider(this, viewModelFactory).get(WaterTestResultsViewModel.class);
        // Shown before the loading LiveData is observed, so the spinner is up from the first
        // frame. It cannot be cancelled; only a false loading value or onDestroyView dismisses it.
        progressHud=KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(getString(R.string.progress_label))
                .setDetailsLabel(getString(R.string.progress_details))
                .setCancellable(false)
                .setAnimationSpeed(1)
                .setDimAmount(0.5f);
        progressHud.show();
        LiveData<Boolean> loading= viewModel.getLoadingState();
        // Because the view lifecycle owner is used, this observer is removed when the view is
        // destroyed, not when the fragment is.
        LifecycleOwner owner= getViewLifecycleOwner();
        final class ProgressVisibilityObserver extends Lambda implements Function1
        {
            /**
             * True shows the HUD and false dismisses it. The progressHud field is read on each
             * call, so a recreated view's HUD is the one affected.
             */
            public final void setVisible(Boolean visible)
            {
                if(visible)
                    progressHud.show();
                else
                    progressHud.dismiss();
            }

            @Override
            public Object invoke(Object o)
            {
                setVisible((Boolean) o);
                return Unit.INSTANCE;
            }

            ProgressVisibilityObserver()
            {
                super(1);
            }
        }
        loading.observe(owner, new ObserverAdapter(new ProgressVisibilityObserver()));
        // This is the first read of argumentsLazy; missing fragment arguments throw
        // IllegalStateException here.
        waterTestArguments=getArgs().getWaterTestResultArguments();
        // The same file and key are used by the platform's default preferences. Location is empty
        // when there is no activity or no stored value, and this string must equal the state's
        // location for ResultsAdapterUpdater to apply it.
        SharedPreferences sharedPreferences= getPreferences();
        String location;
        if(sharedPreferences!=null)
        {
            String s=sharedPreferences.getString("default_location_preference", "");
            location=s!=null?s:"";
        }
        else
            location="";
        String language= viewModel.getLanguage();
        // Each update call also sets that category's status views; it returns null when the level
        // yields no dose, and the null becomes 0.0f in Quantities.
        Float alkalinityResult= updateAlkalinity();
        WaterTestAdapter alkalinityAdapter=new WaterTestAdapter(requireContext(), location, language);
        // A one-column grid, so products stack in a single list.
        binding.alkalinityProducts.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        binding.alkalinityProducts.setAdapter(alkalinityAdapter);
        Float phResult= updatePh();
        WaterTestAdapter phAdapter=new WaterTestAdapter(requireContext(), location, language);
        binding.phProducts.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        binding.phProducts.setAdapter(phAdapter);
        Float chlorineResult= updateChlorine();
        WaterTestAdapter chlorineAdapter=new WaterTestAdapter(requireContext(), location, language);
        binding.chlorineProducts.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        binding.chlorineProducts.setAdapter(chlorineAdapter);
        // Fixed doses per 1000 units of spa capacity
        float foamFreeQuantity= waterTestArguments.getSpaCapacity()/1000.0f*10.0f;
        // With a spa capacity of 1500, foamFreeQuantity is 15, scaleControlQuantity 45,
        // spaClearQuantity 15 and spaShockQuantity 97.5.
        float scaleControlQuantity= waterTestArguments.getSpaCapacity()/1000.0f*30.0f;
        float spaClearQuantity= waterTestArguments.getSpaCapacity()/1000.0f*10.0f;
        float spaShockQuantity= waterTestArguments.getSpaCapacity()/1000.0f*65.0f;
        WaterTestAdapter sanitizeAdapter=new WaterTestAdapter(requireContext(), location, language);
        binding.sanitizeProducts.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        binding.sanitizeProducts.setAdapter(sanitizeAdapter);
        LiveData<WaterTestResultsViewModel.ResultsState> products= viewModel.getProductsState();
        LifecycleOwner productsOwner= getViewLifecycleOwner();
        // All four adapters must exist before this observer is registered, because the updater
        // captures them. Only states for this location reach the adapters.
        products.observe(productsOwner, new ObserverAdapter(new ResultsAdapterUpdater(location, alkalinityAdapter, phAdapter,
                chlorineAdapter, sanitizeAdapter)));
        // Levels: 0 is low, 1 is high
        RecommendFlag alWarning;
        switch(waterTestArguments.getAlkalinityLevel())
        {
            case 0:
                alWarning=RecommendFlag.LOW_ALKALINITY;
                break;
            case 1:
                alWarning=RecommendFlag.HIGH_ALKALINITY;
                break;
            default:
                alWarning=null;

        }
        // Same level scheme as alkalinity: 0 gives the low flag, 1 the high flag, and anything
        // else no flag.
        RecommendFlag pWarning;
        switch(waterTestArguments.getPhLevel())
        {
            case 0:
                pWarning=RecommendFlag.LOW_PH;
                break;
            case 1:
                pWarning=RecommendFlag.HIGH_PH;
                break;
            default:
                pWarning=null;
        }
        RecommendFlag cWarning;
        // Only level 0 yields a chlorine flag; level 1 and all others pass null.
        switch(waterTestArguments.getChlorineLevel())
        {
            case 0:
                cWarning=RecommendFlag.LOW_CHLORINE;
                break;
            default:
                cWarning=null;
        }
        // Called last so both observers and all four adapters already exist. Example: a pH level
        // of 2 leaves phResult null, so the pH quantity sent is 0.0f.
        viewModel.loadResults(location, new WaterTestResultsViewModel.TestResults(alWarning, pWarning, cWarning), new WaterTestResultsViewModel.Quantities(alkalinityResult!=null?alkalinityResult:0.0f, phResult!=null?phResult:0.0f, chlorineResult!=null?chlorineResult:0.0f, foamFreeQuantity, scaleControlQuantity, spaClearQuantity, spaShockQuantity));
    }

    /**
     * Every level except 2 computes a dose from the reading and spa capacity; level 0 and any
     * unknown value take the default branch with the low text. Level 2 hides the product list,
     * sets the ok text in the ok colour, and returns null.
     */
    private final Float updatePh()
    {
        Float pHQuantity=null;
        switch(waterTestArguments.getPhLevel())
        {
            default:
                pHQuantity=WaterCalculator.INSTANCE.phResult(waterTestArguments.getPhReading(), waterTestArguments.getSpaCapacity());
                binding.phStatus.setText(R.string.ph_low);
                binding.phStatus.setTextColor(getResources().getColor(R.color.result_warning));
                break;
            case 1:
                pHQuantity=WaterCalculator.INSTANCE.phResult(waterTestArguments.getPhReading(), waterTestArguments.getSpaCapacity());
                binding.phStatus.setText(R.string.ph_high);
                binding.phStatus.setTextColor(getResources().getColor(R.color.result_warning));
                break;
            case 2:
                binding.phProducts.setVisibility(View.GONE);
                binding.phInfo.setText(R.string.ph_ok_info);
                binding.phStatus.setText(R.string.ph_ok);
                binding.phStatus.setTextColor(getResources().getColor(R.color.result_ok));
                break;
                
        }
        return pHQuantity;
    }

    /**
     * Only the default branch, level 0 or any unknown value, computes a dose. Level 1 hides
     * products and returns null, so the quantity sent is 0.0f even though HIGH_ALKALINITY is
     * flagged. Level 2 does the same but uses the ok texts and colour.
     */
    private final Float updateAlkalinity()
    {
        Float aQuantity=null;

        switch(waterTestArguments.getAlkalinityLevel())
        {
            default:
                aQuantity=WaterCalculator.INSTANCE.alkalinityResult(waterTestArguments.getAlkalinityReading(), waterTestArguments.getSpaCapacity());
                binding.alkalinityStatus.setText(R.string.alkalinity_low);
                binding.alkalinityStatus.setTextColor(getResources().getColor(R.color.result_warning));
                break;
            case 1:
                binding.alkalinityProducts.setVisibility(View.GONE);
                binding.alkalinityStatus.setText(R.string.alkalinity_high);
                binding.alkalinityStatus.setTextColor(getResources().getColor(R.color.result_warning));
                binding.alkalinityInfo.setText(R.string.alkalinity_high_info);
                break;
            case 2:
                binding.alkalinityProducts.setVisibility(View.GONE);
                binding.alkalinityStatus.setText(getString(R.string.alkalinity_ok));
                binding.alkalinityStatus.setTextColor(getResources().getColor(R.color.result_ok));
                binding.alkalinityInfo.setText(R.string.alkalinity_ok_info);
                break;
                
        }
        return aQuantity;
    }

    /**
     * Chlorine is the only helper that makes its product list visible again in the dosing branch.
     * Its dose also depends on the ozonator and UV upgrade flags.
     */
    private final Float updateChlorine()
    {
        Float clQuantity=null;
        // Hidden first, so the note appears only in the two branches that check getUvUpgrade;
        // level 1 never shows it.
        binding.chlorineUvNote.setVisibility(View.GONE);
        switch(waterTestArguments.getChlorineLevel())
        {
            case 1:
                binding.chlorineProducts.setVisibility(View.GONE);
                binding.chlorineInfo.setText(R.string.chlorine_high_info);
                binding.chlorineStatus.setText(R.string.chlorine_high);
                binding.chlorineStatus.setTextColor(getResources().getColor(R.color.result_warning));

                break;
            default:
                binding.chlorineProducts.setVisibility(View.VISIBLE);
                clQuantity=WaterCalculator.INSTANCE.chlorineResult(waterTestArguments.getChlorineReading(), waterTestArguments.getSpaCapacity(), waterTestArguments.getOzonator(), waterTestArguments.getUvUpgrade());
                binding.chlorineStatus.setText(R.string.chlorine_low);
                binding.chlorineStatus.setTextColor(getResources().getColor(R.color.result_warning));
                if(waterTestArguments.getUvUpgrade())
                {
                    binding.chlorineUvNote.setVisibility(View.VISIBLE);
                    binding.chlorineUvNote.setText(Html.fromHtml("Thanks to the Glacier AO<sub>3</sub>P System you're using 80% less chlorine!"));

                }
                break;
            case 2:
                binding.chlorineProducts.setVisibility(View.GONE);
                binding.chlorineInfo.setText(R.string.chlorine_ok_info);
                binding.chlorineStatus.setText(R.string.chlorine_ok);
                binding.chlorineStatus.setTextColor(getResources().getColor(R.color.result_ok));
                if(waterTestArguments.getUvUpgrade())
                {
                    binding.chlorineUvNote.setVisibility(View.VISIBLE);
                    binding.chlorineUvNote.setText(Html.fromHtml("Thanks to the Glacier AO<sub>3</sub>P System you've used 80% less chlorine!"));
                }
                break;

        }
        return clQuantity;
    }


    /**
     * Returns null when the fragment has no activity. The file name is the application package
     * name followed by _preferences. The activity context opens the file and the application
     * context supplies the name.
     */
    private final SharedPreferences getPreferences()
    {
        Context mContext=getActivity();
        if(mContext==null)
            return null;
        String packageName=null;
        Context context=getContext();
        if(context!=null)
        {
            Context applicationContext=context.getApplicationContext();
            if(applicationContext!=null)
                packageName=applicationContext.getPackageName();
        }
        return mContext.getSharedPreferences(packageName+"_preferences", Context.MODE_PRIVATE);
    }

    private final WaterTestResultFragmentArgs getArgs()
    {
        return (WaterTestResultFragmentArgs) argumentsLazy.getValue();
    }

    /**
     * Forces the lazy immediately, so the repository is resolved from Koin on this call.
     */
    private static final ProductRepository getRepository(Lazy<ProductRepository> lazy)
    {
        return lazy.getValue();
    }
}
