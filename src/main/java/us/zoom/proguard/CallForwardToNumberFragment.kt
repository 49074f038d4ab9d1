/*
 * Lets the user type a phone number for call forwarding and pick its country, then returns the
 * full '+' number, the local part and the country code to whoever opened it. On view creation the
 * country defaults from the cloud PBX country code, falling back to the device's ISO country, or
 * is restored from saved state. Each text edit or picker result updates the selected country and
 * whether Save is enabled. Save either splits a '+'-prefixed entry or builds one from the selected
 * code. On tablets the result goes back through a fragment result inside a container dialog; on
 * phones it goes back through the host activity's result, and dismiss() follows the same split
 * when closing.
 */
package us.zoom.proguard

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.CountryCodeItem
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.fragment.SelectCountryCodeFragment
import com.belrozo.videobox.ptapp.PhoneProtos
import com.belrozo.videobox.sip.server.CmmSIPCallManager
import java.util.Locale
import us.zoom.core.interfaces.OnFragmentResultListener
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

class CallForwardToNumberFragment : ZMDialogFragment(), View.OnClickListener {
    private lateinit var editNumber: EditText
    private lateinit var txtCountryCode: TextView
    private lateinit var btnClose: Button
    private lateinit var btnBack: ImageButton
    private lateinit var btnSave: Button
    private lateinit var btnSelectCountryCode: View
    private var defaultCountryCode: String? = null
    /**
     * Supplies the dialing code for the number; it is set from the default ISO country, the picker
     * result or saved state, and it is persisted under "mSelectedCountryCode".
     */
    private var selectedCountry: CountryCodeItem? = null  //current selected country

    /**
     * Recomputed from the edit field on every read, so it always reflects the current text after
     * normalization.
     */
    private val inputNumber: String?
        get() = CountryCodeUtils.normalizePhoneNumber(editNumber.text.toString())

    /**
     * Null until a country is selected, which keeps Save disabled and makes saveNumber return
     * early.
     */
    private val countryCode: String?
        get() = selectedCountry?.countryCode

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.zm_fragment_pbx_setting_forward_to_number, container, false)
    }

    /**
     * Hides the soft keyboard so it is not left showing once the fragment leaves the foreground.
     */
    override fun onPause() {
        val act: Activity? = activity
        if (act != null) {
            KeyboardUtils.hideKeyboard(act, editNumber)
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnClose = view.findViewById<View?>(R.id.btnClose) as Button
        btnBack = view.findViewById<View?>(R.id.btnBack) as ImageButton
        btnSave = view.findViewById<View?>(R.id.btnSave) as Button
        editNumber = view.findViewById<View?>(R.id.editNumber) as EditText
        btnSelectCountryCode = view.findViewById(R.id.btnSelectCountryCode)
        txtCountryCode = view.findViewById<View?>(R.id.txtCountryCode) as TextView
        // On tablets the title bar, title and Save colors change, and Close is shown in place of
        // Back.
        val isTablet: Boolean = DeviceUtils.isTablet(view.context)
        if (isTablet) {
            view.findViewById<View>(R.id.panelTitleBar).setBackgroundColor(view.getResources().getColor(R.color.zm_white))
            view.findViewById<TextView>(R.id.txtTitle).setTextColor(view.getResources().getColor(R.color.zm_v2_txt_primary))
            btnSave.setTextColor(view.getResources().getColorStateList(R.color.zm_v2_btn_black_text_color))
            btnClose.setVisibility(View.VISIBLE)
            btnBack.setVisibility(View.GONE)
        }
        setupListeners()

        // default country
        val pbxInfo: PhoneProtos.CloudPBX? = CmmSIPCallManager.getInstance().getCloudPBXInfo()
        val number: String? = pbxInfo?.getCountryCode()

        var countryIso: String? = CountryCodeHelper.getCloudCountryCode(number)
        if (countryIso == null) {
            countryIso = CountryCodeHelper.getIsoCountryCode(activity)
        }
        defaultCountryCode = countryIso

        // Only a fresh start applies the default; on recreation the country stored by
        // onSaveInstanceState wins, so the user's earlier pick is not overwritten.
        if (savedInstanceState == null) {
            setCountryByNumber(countryIso)
        } else {
            selectedCountry = savedInstanceState.get("mSelectedCountryCode") as CountryCodeItem?
            updateCountryCodeViews()
        }
    }

    private fun setupListeners() {
        btnClose.setOnClickListener(this)
        btnBack.setOnClickListener(this)
        btnSave.setOnClickListener(this)
        btnSelectCountryCode.setOnClickListener(this)
        // Only afterTextChanged does any work, re-evaluating on every edit whether Save may be
        // enabled.
        editNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?, i: Int,
                i2: Int, i3: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?, i: Int,
                i2: Int, i3: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                updateSaveButtonState()
            }
        })
    }

    override fun onClick(v: View?) {
        // Close and Back cancel, the country button opens the picker and Save submits; any other
        // id is ignored.
        when (v?.getId()) {
            R.id.btnClose, R.id.btnBack -> cancelAndDismiss()

            R.id.btnSelectCountryCode -> openCountryPicker()

            R.id.btnSave -> saveNumber()
        }
    }

    /**
     * Called when save button clicked
     */
    private fun saveNumber() {
        val act: Activity? = activity
        KeyboardUtils.hideKeyboard(act, getView())
        var inputNumber = this.inputNumber
        var countryCode = this.countryCode
        // Save is normally disabled in these cases, but this check still stops output when the
        // country is missing or the text is empty.
        if (inputNumber.isNullOrEmpty() || countryCode.isNullOrEmpty()) {
            return
        }
        val formatedNumber: String
        if (inputNumber.startsWith("+")) {
            //if the start char of number is '+', it means that user input a countryCode, use it to find country
            formatedNumber = if (PbxFeatureOptions.isFeatureSet()) {
                inputNumber
            } else {
                CountryCodeUtils.formatPhoneNumber(inputNumber, countryCode)
            }
            countryCode = CountryCodeUtils.getCountryCodeFromPhoneNumber(formatedNumber)
            // A blank code means no country could be read from the number, so the '+' is stripped
            // from the field and nothing is returned, leaving the user to correct the entry.
            if (StringUtils.isBlank(countryCode)) {
                //if code is invalid, return
                editNumber.setText(inputNumber.substring(1))
                return
            }
            // The local part is what follows the '+' and the country code: for '+14155550100' with
            // code '1', substring(2) leaves '4155550100'.
            inputNumber = formatedNumber.substring(1 + countryCode!!.length)
        } else {
            // A leading '0' is dropped before prefixing unless the PBX feature option is set:
            // '0201234' with code '44' becomes '201234' and '+44201234', while with the option set
            // it becomes '+440201234'.
            if (inputNumber.startsWith("0")) {
                if (!PbxFeatureOptions.isFeatureSet()) {
                    inputNumber = inputNumber.substring(1)
                }
            }
            formatedNumber = "+$countryCode$inputNumber"
        }
        // The field is rewritten with the local part so that it matches the phone number being
        // returned.
        editNumber.setText(inputNumber)
        // On tablets the result goes through this fragment's own onFragmentResult, which posts the
        // bundle and dismisses; on phones the activity result is set and the activity finishes.
        if (DeviceUtils.isTablet(activity)) {
            deliverResult(this, formatedNumber, inputNumber, countryCode)
        } else {
            finishWithResult(getActivity(), formatedNumber, inputNumber, countryCode)
        }
    }

    /**
     * Called when country code button clicked
     */
    private fun openCountryPicker() {
        // Tablets show the picker as a dialog that reports back by result target ID, while phones
        // start it as an activity whose answer arrives in onActivityResult under
        // SELECT_COUNTRY_REQUEST_CODE.
        if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
            SelectCountryCodeDialogFragment.show(
                getFragmentManagerByType(1),
                resultTargetId,
                SELECT_COUNTRY_REQUEST_CODE,
                TAG, null, false
            )
        } else {
            SelectCountryCodeFragment.showAsActivity(
                this, null, false, SELECT_COUNTRY_REQUEST_CODE
            )
        }
    }

    /**
     * Enabled only with a non-blank country code and a normalized number of 5 to 36 characters;
     * for example, '1234' keeps Save off and '12345' turns it on.
     */
    private fun updateSaveButtonState() {
        val numberStr: String? = this.inputNumber
        val countryCode: String? = this.countryCode
        val checkContryCode: Boolean = StringUtils.isBlank(countryCode)
        btnSave.setEnabled(
            !checkContryCode
                    && !numberStr.isNullOrEmpty() && numberStr.length > 4 && numberStr.length <= 36
        )
    }

    /**
     * Update UI of country code
     */
    private fun updateCountryCodeViews() {
        // The label reads '+<code> <name>', for example '+44 United Kingdom'; with no country
        // selected the label is left unchanged.
        selectedCountry?.let {
            txtCountryCode.text = "+${it.countryCode} ${it.countryName}"
        }
        // The accessibility description is refreshed from the label text even when no country is
        // selected.
        btnSelectCountryCode.setContentDescription(
            getString(
                R.string.zm_accessibility_button_99142,
                txtCountryCode.text
            )
        )
    }

    /**
     * Set selected country by number
     */
    private fun setCountryByNumber(number: String?) {
        // The argument is an ISO country such as 'GB': it is mapped through
        // CountryCodeHelper.getCountryCode, and Locale("", "gb").getDisplayCountry() supplies the
        // name in the default locale. Null or empty input leaves the selection unchanged.
        if (number.isNullOrEmpty()) {
            return
        }
        val countryCode: String? = CountryCodeHelper.getCountryCode(number)

        val locale = Locale("", number.lowercase(Locale.US))
        val countryName: String = locale.getDisplayCountry()

        selectedCountry = CountryCodeItem(countryCode, number, countryName)
        updateCountryCodeViews()
    }

    /**
     * Finish the Activity with number result
     */
    private fun finishWithResult(
        act: Activity?, formatedNumber: String?, phoneNumber: String?,
        countryCode: String?
    ) {
        // Without an activity nothing happens; otherwise the three RESULT_* extras are returned
        // with RESULT_OK and the activity finishes.
        if (act != null) {
            val intent = Intent()
            intent.putExtra(RESULT_FORMATTED_NUMBER, formatedNumber)
            intent.putExtra(RESULT_PHONE_NUMBER, phoneNumber)
            intent.putExtra(RESULT_COUNTRY_CODE, countryCode)
            act.setResult(Activity.RESULT_OK, intent)
            act.finish()
            if (act is ZMActivity) {
                KeyboardUtils.hideKeyboard(act)
            }
        }
    }

    /**
     * Call back the result
     */
    private fun deliverResult(
        listener: OnFragmentResultListener?, formatedNumber: String?,
        phoneNumber: String?, countryCode: String?
    ) {
        // The three values go into one bundle under the RESULT_* keys and are handed to the
        // listener, which here is this fragment, so onFragmentResult posts the bundle and closes.
        if (listener != null) {
            val result = BundleUtil.createBundle(
                RESULT_FORMATTED_NUMBER, formatedNumber,
                RESULT_PHONE_NUMBER, phoneNumber
            )
            result.putString(RESULT_COUNTRY_CODE, countryCode)
            listener.onFragmentResult(result)
            if (listener is Fragment) {
                val act: Activity? = (listener as Fragment).activity
                if (act is ZMActivity) {
                    KeyboardUtils.hideKeyboard(act)
                }
            }
        }
    }

    /**
     * The launch arguments, which carry the request codes and result target ID, are merged into
     * the result so the receiver can match it before it is posted and the fragment closes.
     */
    override fun onFragmentResult(result: Bundle?) {
        if (result == null) {
            return
        }
        result.putAll(getArguments())
        postResult(result)
        dismiss()
    }

    private fun cancelAndDismiss() {
        if (activity != null) {
            KeyboardUtils.hideKeyboard(activity, getView())
        }

        // Only the non-dialog path, where this fragment fills its own activity, reports
        // RESULT_CANCELED to the host activity.
        if (!getShowsDialog()) {
            requireActivity().setResult(Activity.RESULT_CANCELED)
        }

        dismiss()
    }

    /**
     * Handles the phone picker path; a cancelled pick or a missing extra leaves the current
     * country in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECT_COUNTRY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val code: CountryCodeItem? = data?.getSerializableExtra("countryCode") as CountryCodeItem?
            if (code != null) {
                selectedCountry = code
                updateCountryCodeViews()
            }
        }
    }

    /**
     * On tablets inside a container dialog, the container's back stack is popped if it has
     * entries, and otherwise the whole container is closed. Other tablet cases dismiss this
     * dialog, and phones finish the fragment.
     */
    override fun dismiss() {
        if (DeviceUtils.isTablet(context)) {
            val parentFm: Fragment? = parentFragment
            if (parentFm is ContainerDialogFragment) {
                val fm: FragmentManager? = getFragmentManagerByType(1)
                if (fm != null && fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack()
                } else {
                    parentFm.dismissAllowingStateLoss()
                }
            } else {
                dismissAllowingStateLoss()
            }
        } else {
            finishFragment(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postResultKey(resultTargetId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key that onViewCreated reads back, so a recreated screen keeps the
        // user's country choice.
        outState.putSerializable("mSelectedCountryCode", selectedCountry)
    }

    companion object {
        /**
         * These keys are shared by the activity intent extras and the fragment result bundle.
         */
        const val RESULT_FORMATTED_NUMBER: String = "result_formated_number"
        const val RESULT_PHONE_NUMBER: String = "result_phone_number"
        const val RESULT_COUNTRY_CODE: String = "result_country_code"
        private const val TAG = "PhoneSettingCallForwardToNumberFragment"

        /**
         * Matched in onActivityResult for the phone picker and passed to the tablet picker dialog.
         */
        private const val SELECT_COUNTRY_REQUEST_CODE = 1000

        /**
         * Launch this fragment with a Fragment, bundle with a request code.
         */
        @JvmStatic
        fun launchFromFragment(fragment: Fragment?, requestCode: Int) {
            // Phone path: the fragment runs in its own activity, and requestCode is both stored in
            // the arguments and used for the activity result.
            val bundle: Bundle? = BundleHelper.createIntBundle(
                "request_code", requestCode
            )
            SimpleActivity.show(
                fragment, CallForwardToNumberFragment::class.java.name, bundle,
                requestCode, 2
            )
        }

        /**
         * Launch this fragment inside a container dialog or with the fragment's child FragmentManager.
         */
        @JvmStatic
        fun launchWithTarget(fragment: Fragment?, resultTargetId: String, requestCode: Int) {
            // Inside an existing container dialog, a new instance carrying the target ID and
            // request codes is pushed onto it; otherwise a new container is opened from the
            // caller's child FragmentManager.
            if (fragment is ContainerDialogFragment) {
                val dialog = CallForwardToNumberFragment()
                val bundle = BundleUtils.createBundle(
                    "fragment_result_target_id", resultTargetId,
                    "fragment_result_request_code", requestCode
                )
                bundle.putInt("request_code", requestCode)
                dialog.arguments = bundle
                fragment.addFragment(dialog)
            } else {
                launchWithManager(fragment?.childFragmentManager, resultTargetId, requestCode)
            }
        }

        /**
         * Launch this fragment with a FragmentManager and bundle.
         */
        @JvmStatic
        fun launchWithManager(manager: FragmentManager?, resultTargetId: String, requestCode: Int) {
            // Builds the same arguments as the container branch of launchWithTarget, then has
            // ContainerDialogFragment show this class by name.
            val bundle = Bundle()
            bundle.putString("fragment_result_target_id", resultTargetId)
            bundle.putInt("fragment_result_request_code", requestCode)
            bundle.putInt("request_code", requestCode)
            ContainerDialogFragment.show(
                manager,
                CallForwardToNumberFragment::class.java.name, bundle
            )
        }
    }
}
