/*
 * Shows contact and support details whose text and link targets depend on a location code stored
 * in the app's default shared preferences. When the view is created, the widgets are looked up and
 * the handlers that never vary are attached. The stored code is then read and used twice: once to
 * choose between the support-ticket and service-request buttons, and once to pick a branch that
 * fills in the address, phone and email text and binds the portal, ticket and delivery buttons to
 * location-specific web links. The code is held in a lateinit field, so it must be assigned before
 * updateSupportButtonVisibility or any branch runs.
 */
package com.sellelin.ui.contact

import com.sellelin.R.id as ResourceIds
import com.sellelin.R.layout as LayoutResources
import com.sellelin.R.string as StringResources
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * The layout is passed to the Fragment constructor, so the base class inflates the view and
 * onViewCreated receives it already built.
 */
class ContactFragment : Fragment(LayoutResources.b) {

    private lateinit var contactAddressTextView: TextView
    private lateinit var contactSalesInfoTitleTextView: TextView
    private lateinit var contactSalesInfoPhoneTextView: TextView
    private lateinit var contactSalesInfoEmailTextView: TextView

    private lateinit var instagram: ImageView
    private lateinit var facebook: ImageView
    private lateinit var twitter: ImageView

    private lateinit var servicePortalButton: Button
    private lateinit var backyardDeliveryButton: Button
    private lateinit var newSupportTicketButton: Button
    private lateinit var uploadResultsButton: Button
    private lateinit var serviceRequestButton: Button

    private lateinit var backyardDeliveryTitleTextView: TextView
    private lateinit var contact_break_1: View
    private lateinit var contact_break_2: View

    /**
     * Holds the raw stored string, not a number; it is "N/A" when nothing is stored, which falls
     * into the default branch.
     */
    private lateinit var locationPreference: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first because every later step reads the lateinit view fields, which throw if they
        // are used before assignment.
        bindViews(view)

        // Get default location preference shared preference
        val sharedPref = context?.getSharedPreferences("${activity?.applicationContext?.packageName}_preferences", Context.MODE_PRIVATE)
        // Example: with no "default_location_preference" key saved, the value is "N/A" and the
        // else branch below applies.
        locationPreference = sharedPref?.getString("default_location_preference", "N/A") ?: "N/A"

        // Example: "4" hides the new-ticket button and shows the service-request one; every other
        // value, "N/A" included, does the reverse.
        updateSupportButtonVisibility()

        // Matching is by exact string, so "2", an empty string or any unlisted value ends up in
        // applyDefaultLayout.
        when (locationPreference) {
            "5" -> {
                hideLocationSections(view)
            }
            "0" -> {
                applyLocationZeroLayout(view)
            }
            "3" -> {
                applyLocationThreeLayout(view)
            }
            "4" -> {
                applyLocationFourLayout(view)
            }
            "1" -> {
                applyLocationOneLayout(view)
            }
            else -> {
                applyDefaultLayout(view)
            }
        }
    }

    /**
     * Only the listeners whose behaviour is the same for every location are set here; the portal,
     * ticket, delivery and service-request handlers are left to the location branches.
     */
    private fun bindViews(view: View) {
        contactAddressTextView = view.findViewById(ResourceIds.r)
        // The handler copies whatever text the view shows at click time, so it picks up the
        // address that the chosen branch sets later.
        contactAddressTextView.setOnClickListener { copyAddressToClipboard(it) }

        contactSalesInfoTitleTextView = view.findViewById(ResourceIds.u)
        contactSalesInfoPhoneTextView = view.findViewById(ResourceIds.t)
        contactSalesInfoEmailTextView = view.findViewById(ResourceIds.s)
        // Both handlers read the number or address from the clicked view's text, so they follow
        // the text each branch sets rather than a fixed value.
        contactSalesInfoPhoneTextView.setOnClickListener { dialSalesPhone(it) }
        contactSalesInfoEmailTextView.setOnClickListener { emailSalesTeam(it) }

        instagram = view.findViewById(ResourceIds.A)
        facebook = view.findViewById(ResourceIds.y)
        twitter = view.findViewById(ResourceIds.H0)
        instagram.setOnClickListener { openInstagram(it) }
        facebook.setOnClickListener { openFacebook(it) }
        twitter.setOnClickListener { openTwitter(it) }

        servicePortalButton = view.findViewById(ResourceIds.n0)
        newSupportTicketButton = view.findViewById(ResourceIds.J)
        backyardDeliveryButton = view.findViewById(ResourceIds.i)
        serviceRequestButton = view.findViewById(ResourceIds.e0)
        uploadResultsButton = view.findViewById(ResourceIds.J0)

        backyardDeliveryTitleTextView = view.findViewById(ResourceIds.j)
        contact_break_1 = view.findViewById(ResourceIds.v)
        contact_break_2 = view.findViewById(ResourceIds.w)

        // Bound here so upload navigation is available in every location branch, including the one
        // that hides most sections.
        uploadResultsButton.setOnClickListener { openUploadResults(it) }
    }

    /**
     * Depends on locationPreference already being assigned; for "5", hideLocationSections later
     * sets the service-request button to GONE again, which changes nothing because it is already
     * gone.
     */
    private fun updateSupportButtonVisibility() {
        if (locationPreference == "4") {
            newSupportTicketButton.visibility = View.GONE
            serviceRequestButton.visibility = View.VISIBLE
        } else {
            newSupportTicketButton.visibility = View.VISIBLE
            serviceRequestButton.visibility = View.GONE
        }
    }

    /**
     * Branch for "0": default portal and ticket links, this location's contact text and the first
     * delivery link.
     */
    private fun applyLocationZeroLayout(view: View) {
        bindDefaultButtons()
        contactAddressTextView.setText(StringResources.r)
        contactSalesInfoPhoneTextView.setText(StringResources.E)
        contactSalesInfoEmailTextView.setText(StringResources.z)
        backyardDeliveryButton.setOnClickListener { openBackyardDeliveryLink(it) }
    }

    /**
     * Branch for "1": the only caller of bindTertiaryButtons, with its own contact text and
     * delivery link.
     */
    private fun applyLocationOneLayout(view: View) {
        bindTertiaryButtons()
        contactAddressTextView.setText(StringResources.s)
        contactSalesInfoPhoneTextView.setText(StringResources.F)
        contactSalesInfoEmailTextView.setText(StringResources.A)
        backyardDeliveryButton.setOnClickListener { openBackyardDeliveryAlternate(it) }
    }

    /**
     * Branch for "3": shares the default portal and ticket links with "0" and the fallback, but
     * sets its own text and delivery link.
     */
    private fun applyLocationThreeLayout(view: View) {
        bindDefaultButtons()
        contactAddressTextView.setText(StringResources.x)
        contactSalesInfoPhoneTextView.setText(StringResources.H)
        contactSalesInfoEmailTextView.setText(StringResources.C)
        backyardDeliveryButton.setOnClickListener { openBackyardDeliveryAux(it) }
    }

    /**
     * Branch for "4": the only branch that attaches a click handler to the service-request button,
     * matching updateSupportButtonVisibility, which shows that button only for this code.
     */
    private fun applyLocationFourLayout(view: View) {
        bindSecondaryButtons()
        contactSalesInfoPhoneTextView.setText(StringResources.G)
        contactSalesInfoEmailTextView.setText(StringResources.B)
        contactAddressTextView.setText(StringResources.t)
        backyardDeliveryButton.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringResources.j)))
            startActivity(browserIntent)
        }
        serviceRequestButton.setOnClickListener { openServiceRequest(it) }
    }

    /**
     * Fallback branch: it sets phone and email but leaves the address view with whatever text the
     * layout gives it, and opens its delivery link inline.
     */
    private fun applyDefaultLayout(view: View) {
        bindDefaultButtons()
        contactSalesInfoPhoneTextView.setText(StringResources.D)
        contactSalesInfoEmailTextView.setText(StringResources.y)
        backyardDeliveryButton.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringResources.g)))
            startActivity(browserIntent)
        }
    }

    /**
     * Branch for "5": hides the address, delivery and sales blocks and both dividers. The portal
     * and ticket buttons, social icons and upload button stay visible, which is why the default
     * button links are still bound.
     */
    private fun hideLocationSections(view: View) {
        bindDefaultButtons()
        contactAddressTextView.visibility = View.GONE
        backyardDeliveryTitleTextView.visibility = View.GONE
        backyardDeliveryButton.visibility = View.GONE
        serviceRequestButton.visibility = View.GONE
        contactSalesInfoTitleTextView.visibility = View.GONE
        contactSalesInfoPhoneTextView.visibility = View.GONE
        contactSalesInfoEmailTextView.visibility = View.GONE
        contact_break_1.visibility = View.GONE
        contact_break_2.visibility = View.GONE
    }

    /**
     * Used by "0", "3", "5" and the fallback; each bind call replaces any listener set earlier on
     * the same button.
     */
    private fun bindDefaultButtons() {
        servicePortalButton.setOnClickListener { openServicePortal(it) }
        newSupportTicketButton.setOnClickListener { openNewSupportTicket(it) }
    }

    /**
     * Used only by the "4" branch.
     */
    private fun bindSecondaryButtons() {
        servicePortalButton.setOnClickListener { openServicePortalSecondary(it) }
        newSupportTicketButton.setOnClickListener { openNewSupportTicketSecondary(it) }
    }

    /**
     * Used only by the "1" branch.
     */
    private fun bindTertiaryButtons() {
        servicePortalButton.setOnClickListener { openServicePortalTertiary(it) }
        newSupportTicketButton.setOnClickListener { openNewSupportTicketTertiary(it) }
    }

    /**
     * ACTION_VIEW lets the system choose an app, usually a browser, for the URI built from the
     * string resource.
     */
    private fun openServicePortal(view: View) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringResources.h0)))
        startActivity(browserIntent)
    }

    private fun openServicePortalSecondary(view: View) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringResources.j0)))
        startActivity(browserIntent)
    }

    private fun openServicePortalTertiary(view: View) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringResources.i0)))
        startActivity(browserIntent)
    }

    private fun openNewSupportTicket(view: View) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringResources.P)))
        startActivity(browserIntent)
    }

    private fun openNewSupportTicketSecondary(view: View) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringResources.R)))
        startActivity(browserIntent)
    }

    private fun openNewSupportTicketTertiary(view: View) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringResources.Q)))
        startActivity(browserIntent)
    }

    /**
     * findNavController requires this fragment to be hosted inside a navigation host; outside one
     * it throws IllegalStateException.
     */
    private fun openUploadResults(view: View) {
        findNavController().navigate(ResourceIds.a)
    }

    private fun openBackyardDeliveryLink(view: View) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringResources.h)))
        startActivity(browserIntent)
    }

    private fun openBackyardDeliveryAlternate(view: View) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringResources.i)))
        startActivity(browserIntent)
    }

    private fun openBackyardDeliveryAux(view: View) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringResources.k)))
        startActivity(browserIntent)
    }

    private fun openServiceRequest(view: View) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringResources.c0)))
        startActivity(browserIntent)
    }

    /**
     * Takes the clipboard from the hosting activity. requireActivity throws when the fragment is
     * detached, and that exception, like any other here, is caught and shown as a toast with its
     * message appended to a prefix string.
     */
    private fun copyAddressToClipboard(view: View) {
        try {
            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(getString(StringResources.v), contactAddressTextView.text.toString())
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, StringResources.w, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(context, getString(StringResources.u) + e.message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun emailSalesTeam(view: View) {
        // The cast holds because this handler is attached only to a TextView.
        val emailTextView = view as TextView
        val emailAddress = emailTextView.text.toString()
        val intent = Intent(Intent.ACTION_SEND).apply {
            // The message/rfc2822 type narrows the choice to apps that handle that MIME type,
            // typically mail clients; EXTRA_EMAIL takes an array of recipients, here just the one
            // shown.
            type = "message/rfc2822"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        }
        startActivity(intent)
    }

    private fun dialSalesPhone(view: View) {
        val phoneNum = (view as TextView).text.toString()
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed. Example: shown text "123" becomes the URI "tel:123".
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phoneNum")
        }
        startActivity(intent)
    }

    private fun openInstagram(view: View) {
        // Same ACTION_VIEW pattern as the link buttons, with the target taken from a string
        // resource.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(getString(StringResources.O))
        startActivity(intent)
    }

    private fun openFacebook(view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        // If starting the first URI throws, for example ActivityNotFoundException when no
        // installed app accepts it, the same intent is retried with a second URI; a failure on
        // that retry is not caught.
        try {
            intent.data = Uri.parse(getString(StringResources.L))
            startActivity(intent)
        } catch (e: Exception) {
            intent.data = Uri.parse(getString(StringResources.M))
            startActivity(intent)
        }
    }

    private fun openTwitter(view: View) {
        // Same single-attempt pattern as openInstagram, with no second target.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(getString(StringResources.m0))
        startActivity(intent)
    }
}
