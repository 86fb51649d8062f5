/*
 * Hosts a two-tab pager with floating buttons for filtering cases, toggling configuration options
 * and jumping to the configuration screen. onCreateView looks up every required child view by id
 * and builds the binding, or throws with the resource name of the first absent view. onViewCreated
 * then attaches the pager and tab mediator, picks the starting tab and registers the observers.
 * The selected tab position is written to the activity's private preferences in onPause and read
 * back in onResume and onViewCreated under one key. Button state lives in activity-scoped view
 * models, so changes made here are seen by the tab pages and the reverse.
 */
package com.zenlador.uscisprocessingtime.view.main.fragment.contentmain

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.main.SharedViewModel
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.zenlador.uscisprocessingtime.database.AppDatabase
import com.zenlador.uscisprocessingtime.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.cases.CaseStatusUpdater
import app.cases.ObserverAdapter
import app.ui.CallbackAdapter
import app.ui.MainTabsAdapter
import com.zenlador.uscisprocessingtime.view.configuration.fragment.ConfigurationFragment
import databinding.ContentMainBinding
import viewmodel.ContentMainViewModel
import viewmodel.StatusViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContentMainFragment : Fragment() {

    lateinit var binding: ContentMainBinding
    /**
     * Preference key for the last selected tab position, written in onPause and read in onResume
     * and onViewCreated.
     */
    private val selectedTabKey = "LAST_SELECTED_TAB"
    /**
     * Set back to false on every resume; while it is true the options button is disabled by the
     * observer in onViewCreated.
     */
    val loadingState =
        MutableLiveData(false)
    /**
     * Activity-scoped, so these instances outlive this fragment's view and are shared with other
     * fragments of the same activity.
     */
    val viewModel: ContentMainViewModel by activityViewModels()
    private val statusViewModel: StatusViewModel by activityViewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Kept from onCreateView because the configuration button replaces the fragment inside this
     * container's id.
     */
    private var container: ViewGroup? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        this.container = container
        val view = inflater.inflate(
            R.layout.fragment_content_main, container, false
        )
        // Each successful lookup moves missingId on to the next id, so the exception names the
        // first view not found.
        var missingId = R.id.filter_action_button
        val filterButton =
            ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.filter_action_button)
        if (filterButton != null) {
            missingId = R.id.go_to_configuration_action_button
            val configurationButton =
                ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.go_to_configuration_action_button)
            if (configurationButton != null) {
                missingId = R.id.mainContentViewPager
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.mainContentViewPager)
                if (viewPager != null) {
                    missingId = R.id.show_configuration_options_action_button
                    val optionsButton =
                        ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.show_configuration_options_action_button)
                    if (optionsButton != null) {
                        missingId = R.id.topTabs
                        val tabs = ViewBindings.findChildViewById<TabLayout>(view, R.id.topTabs)
                        if (tabs != null) {
                            binding =
                                ContentMainBinding(view as ConstraintLayout, filterButton, configurationButton, viewPager, optionsButton, tabs)

                            // The tab is selected synchronously before the replace is committed,
                            // so onPause stores position 1 and returning restores that tab.
                            binding.goToConfigurationActionButton.setOnClickListener(
                            { binding.topTabs.getTabAt(1)?.select() }
                                // after selecting the tab, the configuration screen opens; back returns here
                                .let { selectTab -> View.OnClickListener { selectTab(); parentFragmentManager.beginTransaction().replace(container!!.id, ConfigurationFragment()).addToBackStack(null).commit() } })
                            return binding.root
                        }
                    }
                }
            }
        }
        // a required child view is missing from the inflated layout
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onPause() {
        super.onPause()
        // Without an attached activity there are no preferences, and nothing is saved.
        val sharedPref = activity?.getPreferences(Context.MODE_PRIVATE) ?: return
        with(sharedPref.edit()) {
            putInt(selectedTabKey, binding.topTabs.selectedTabPosition)
            apply()
        }
    }

    override fun onResume() {
        super.onResume()
        val sharedPref = activity?.getPreferences(Context.MODE_PRIVATE)
        // A tab is restored only once a position has been saved, so DEFAULT_TAB_INDEX is only the
        // fallback argument of getInt.
        if (sharedPref?.contains(selectedTabKey) == true) {
            binding.topTabs.getTabAt(sharedPref.getInt(selectedTabKey, DEFAULT_TAB_INDEX))?.select()
            // Both the tab and the pager are set, and the pager scrolls smoothly to the saved
            // page.
            binding.mainContentViewPager.setCurrentItem(sharedPref.getInt(selectedTabKey, DEFAULT_TAB_INDEX), true)
        }
        loadingState.value = false

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same adapter supplies the pages and, through the mediator, configures each tab for
        // its position.
        val tabsAdapter = MainTabsAdapter(requireActivity())
        with(binding.mainContentViewPager)
        {
            adapter = tabsAdapter
            TabLayoutMediator(binding.topTabs, this, tabsAdapter).attach()
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // On every page change the title of the now selected tab, or null if it has none,
                // goes to a new CallbackAdapter built with 1.
                override fun onPageSelected(position: Int) = CallbackAdapter(this@ContentMainFragment, 1).onChanged(binding.topTabs.getTabAt(position)?.text?.toString())
            })
        }
        val sharedPref = activity?.getPreferences(Context.MODE_PRIVATE)
        if (sharedPref?.contains(selectedTabKey) == true) {
            binding.topTabs.getTabAt(sharedPref.getInt(selectedTabKey, DEFAULT_TAB_INDEX))?.select()
        } else {
            // Runs only when no tab was saved. The database is read off the main thread, and
            // firstOrNull takes only the first emission of the flow.
            // Tied to the view's lifecycle, so it is cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val database = AppDatabase.getInstance(requireContext())
                val caseConfigurationDao = database.casesConfigurationDao()
                // firstOrNull gives null if the flow completes without emitting, which the index
                // rule below treats the same as an empty list; for example, two active
                // configurations give index 0.
                val caseConfigurations = caseConfigurationDao.observeActiveConfigurations().firstOrNull()
                // without any configured case the second tab is opened
                val index = if (caseConfigurations.isNullOrEmpty()) 1 else 0

                // Tab selection touches views, so it switches back to the main thread.
                withContext(Dispatchers.Main) {
                    binding.topTabs.getTabAt(index)?.select()
                }
            }
        }

        viewModel.showConfigurationOptions.observe(viewLifecycleOwner, CaseStatusUpdater(this))
        // The active case numbers, which make the filter button available.
        AppDatabase.getInstance(requireContext()).casesConfigurationDao().observeActiveConfigurations().asLiveData()
            .observe(viewLifecycleOwner) { cases -> viewModel.caseNumbers.value = cases.map { it.caseNumber } }

        // The options are reset to hidden each time the view is created, even though the view
        // model outlives the view.
        viewModel.showConfigurationOptions.value = false

        // Scrolling either tab's list down hides the floating buttons, scrolling up shows them.
        sharedViewModel.scrollingDown.observe(viewLifecycleOwner, ObserverAdapter(this, 0))
        statusViewModel.scrollingDown.observe(viewLifecycleOwner, ObserverAdapter(this, 0))
        // The options button stays disabled for as long as loading is true.
        loadingState.observe(viewLifecycleOwner) { loading ->
            binding.showConfigurationOptionsActionButton.isEnabled = !loading
        }

        // Toggle where null or false becomes true and true becomes false.
        binding.showConfigurationOptionsActionButton.setOnClickListener(
        { viewModel.showConfigurationOptions.value = viewModel.showConfigurationOptions.value != true }
        )

        binding.filterActionButton.setOnClickListener(
        { viewModel.filterEnabled.value = viewModel.filterEnabled.value != true }
        )

        // The activated state marks the filter button while filtering is on.
        viewModel.filterEnabled.observe(viewLifecycleOwner) { enabled ->
            binding.filterActionButton.isActivated = enabled
        }
        // Turning the filter on offers the loaded cases' forms; turning it off shows every case.
        viewModel.filterEnabled.observe(viewLifecycleOwner) { enabled ->
            if (!enabled && statusViewModel.selectedForm.value != null) statusViewModel.selectedForm.value = null
            // Both checks stop repeated work when the observer fires again, for example on view
            // recreation with a form already chosen: no redundant null is set and no second
            // chooser opens.
            if (enabled && statusViewModel.selectedForm.value == null) chooseForm()
        }
        // While a form is selected the my-cases tab's title tints the buttons on that tab.
        statusViewModel.selectedForm.observe(viewLifecycleOwner) { form ->
            viewModel.names.value = if (form == null) emptyList() else listOf(getString(R.string.main_tab_my_cases))
            // Runs the same callback as a page change for the current tab, so the tabs react at
            // once to the new names list.
            CallbackAdapter(this, 1).onChanged(binding.topTabs.getTabAt(binding.topTabs.selectedTabPosition)?.text?.toString())
        }

    }

    /** The plainest chooser of the loaded cases' forms; the chosen one filters the my-cases tab. */
    private fun chooseForm() {
        // With no forms loaded the list is empty and the dialog shows no items; cancelling turns
        // the filter back off, while picking an item keeps it on.
        val forms = statusViewModel.forms.value.orEmpty()
        AlertDialog.Builder(requireContext())
            .setItems(forms.toTypedArray()) { _, which -> statusViewModel.selectedForm.value = forms[which] }
            .setOnCancelListener { viewModel.filterEnabled.value = false }
            .show()
    }

    /**
     * The colour is resolved with a null theme and applied as a single tint for every state of the
     * button.
     */
    fun setFabBackgroundTint(fab: FloatingActionButton, colorRes: Int) {
        fab.backgroundTintList = ColorStateList.valueOf(resources.getColor(colorRes, null))
    }

    companion object {
        /**
         * Fallback index passed to getInt when reading the saved tab.
         */
        const val DEFAULT_TAB_INDEX = 0
    }

}
