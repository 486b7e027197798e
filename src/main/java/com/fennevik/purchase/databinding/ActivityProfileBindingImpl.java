/*
 * Binds a Profile object to thirteen text views in both directions: executeBindings copies each
 * Profile getter into its view, and one InverseBindingListener per view copies edited text back
 * through the matching setter. A dirty-flag long guarded by synchronized(this) connects the calls:
 * setProfile sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings takes and clears the
 * flags before acting. Text is refreshed when either bit is set. Text watchers are attached only
 * when bit 0x2 is set, and the constructor ensures this through invalidateAll. The constructor
 * looks up views once from the slot array built by mapBindings.
 */
package com.fennevik.purchase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.fennevik.purchase.R;
import com.fennevik.purchase.pojo.Profile;

/**
 * Concrete binding for the profile layout; the superclass supplies the views that have ids,
 * apBaseRelative and the inherited mProfile, while this class adds the unnamed text views, their
 * inverse listeners and the dirty flags.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding {

    /**
     * Passed as null to mapBindings, so no included-layout bindings are resolved for this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slot indexes in the array that mapBindings fills. Slots 14 to 22
        // come from these ids, slot 0 is the root, and slots 1 to 13 hold the bound text views,
        // which are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.amplinear1 lands in slot 14, which the constructor casts to
        // LinearLayout and passes as the first view argument to the superclass.
        sViewsWithIds.put(R.id.amplinear1, 14);
        // apCompanyName is the only id here that maps to a TextView; its slot 15 is passed last in
        // the super call, after the root in slot 0.
        sViewsWithIds.put(R.id.apCompanyName, 15);
        sViewsWithIds.put(R.id.amplinear2, 16);
        sViewsWithIds.put(R.id.amplinear3, 17);
        sViewsWithIds.put(R.id.amplinear4, 18);
        sViewsWithIds.put(R.id.amplinear5, 19);
        sViewsWithIds.put(R.id.amplinear6, 20);
        sViewsWithIds.put(R.id.amplinear7, 21);
        sViewsWithIds.put(R.id.amplinear8, 22);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private final android.widget.TextView mboundView10;
    @Nullable
    private final android.widget.TextView mboundView11;
    @Nullable
    private final android.widget.TextView mboundView12;
    @Nullable
    private final android.widget.TextView mboundView13;
    @Nullable
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.widget.TextView mboundView5;
    @Nullable
    private final android.widget.TextView mboundView6;
    @Nullable
    private final android.widget.TextView mboundView7;
    @Nullable
    private final android.widget.TextView mboundView8;
    @Nullable
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        // Runs when mboundView1's text changes, once executeBindings has registered this listener
        // through setTextWatcher; it reads the text as a String and pushes it into whichever
        // profile mProfile holds at that moment.
        @Override
        public void onChange() {
            // Inverse of profile.company
            //         is profile.setCompany((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            boolean profileJavaLangObjectNull = false;
            // mProfile is read at event time, so edits go to the Profile last passed to
            // setProfile, even if no rebind has run since.
            Profile profile = mProfile;



            profileJavaLangObjectNull = (profile) != (null);
            // With no profile set, the typed text is not stored anywhere except in the view
            // itself.
            if (profileJavaLangObjectNull) {

                // Nothing here marks the binding dirty, and onFieldChange always returns false, so
                // this binding does not write the value back into the view.
                profile.setCompany(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Every listener from here on follows the company listener step for step, differing only in
     * the view it reads and the Profile setter it calls.
     */
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.fax
            //         is profile.setFax((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            boolean profileJavaLangObjectNull = false;
            Profile profile = mProfile;



            // The same null check guards each listener, so clearing the profile silently turns all
            // thirteen views into display-only fields.
            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {

                profile.setFax(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener mboundView11androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.mobile
            //         is profile.setMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
            boolean profileJavaLangObjectNull = false;
            Profile profile = mProfile;



            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {

                profile.setMobile(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener mboundView12androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.email
            //         is profile.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView12);
            boolean profileJavaLangObjectNull = false;
            Profile profile = mProfile;



            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {

                profile.setEmail(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener mboundView13androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.website
            //         is profile.setWebsite((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView13);
            boolean profileJavaLangObjectNull = false;
            Profile profile = mProfile;



            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {

                profile.setWebsite(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * View numbers do not follow field order: mboundView2 carries the customer number while
     * mboundView1 carries the company.
     */
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.customerNumber
            //         is profile.setCustomerNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            boolean profileJavaLangObjectNull = false;
            Profile profile = mProfile;



            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {

                profile.setCustomerNumber(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.salutation
            //         is profile.setSalutation((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            boolean profileJavaLangObjectNull = false;
            Profile profile = mProfile;



            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {

                profile.setSalutation(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.firstname
            //         is profile.setFirstname((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            boolean profileJavaLangObjectNull = false;
            Profile profile = mProfile;



            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {

                profile.setFirstname(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.surname
            //         is profile.setSurname((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            boolean profileJavaLangObjectNull = false;
            Profile profile = mProfile;



            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {

                profile.setSurname(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * mboundView6 pairs with address and mboundView7 with place; executeBindings uses the same
     * pairing, so changing one side means changing the other.
     */
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.address
            //         is profile.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            boolean profileJavaLangObjectNull = false;
            Profile profile = mProfile;



            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {

                profile.setAddress(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.place
            //         is profile.setPlace((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            boolean profileJavaLangObjectNull = false;
            Profile profile = mProfile;



            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {

                profile.setPlace(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.postCode
            //         is profile.setPostCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            boolean profileJavaLangObjectNull = false;
            Profile profile = mProfile;



            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {

                profile.setPostCode(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * mboundView9 carries the phone and mboundView11 the mobile; keep these pairs in step with the
     * setText and setTextWatcher calls in executeBindings.
     */
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profile.phone
            //         is profile.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            boolean profileJavaLangObjectNull = false;
            Profile profile = mProfile;



            profileJavaLangObjectNull = (profile) != (null);
            if (profileJavaLangObjectNull) {

                profile.setPhone(((java.lang.String) callbackArg_0));
            }
        }
    };
    // End Inverse Binding Event Handlers

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 23-slot array, indexes 0 to 22, which the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indexes here must agree with sViewsWithIds and with the views mapBindings resolves. Two
     * views of the same type in swapped slots would still compile but bind the wrong view, and a
     * type mismatch fails at these casts.
     */
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so no observable fields are tracked, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            );
        // Each view's tag is cleared only after that view has been taken from its slot.
        this.apBaseRelative.setTag(null);
        // Slots 1 to 13 pair with Profile fields as follows: 1 company, 2 customer number, 3
        // salutation, 4 first name, 5 surname, 6 address, 7 place, 8 post code, 9 phone, 10 fax,
        // 11 mobile, 12 email, 13 website.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // setRootTag attaches this binding to the root view.
        setRootTag(root);
        // Called last so that the requested bind, which touches every mboundView field, finds them
        // all assigned. It also replaces the all-ones initial value of mDirtyFlags with just 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending profile bit is cleared. 0x2 alone
                // still passes the 0x3 test in executeBindings, so both text and watchers are
                // rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag bit is set, that is, between a setProfile or invalidateAll
            // call and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, the same id setProfile passes to notifyPropertyChanged;
        // any other id leaves the binding untouched and returns false.
        if (6 == variableId) {
            setProfile((Profile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable Profile Profile) {
        // Null is allowed; the next executeBindings then gives every text view null text, and the
        // listeners drop edits.
        this.mProfile = Profile;
        synchronized(this) {
            // ORs bit 0x1 so a pending 0x2 from invalidateAll survives. For example, 0x2 | 0x1 =
            // 0x3 makes the next bind set the text and also attach the watchers.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding, using id 6, before the
        // rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with zero local fields no observable is registered for this
        // binding to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one synchronized block, so a setProfile that runs during
        // the bind sets a fresh bit that the next pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileCustomerNumber = null;
        java.lang.String profilePhone = null;
        java.lang.String profileMobile = null;
        java.lang.String profileEmail = null;
        java.lang.String profileFirstname = null;
        java.lang.String profileWebsite = null;
        java.lang.String profileSalutation = null;
        java.lang.String profileCompany = null;
        java.lang.String profileFax = null;
        // mProfile is read once, so all thirteen getters below use the same object even if
        // setProfile runs meanwhile.
        Profile profile = mProfile;
        java.lang.String profileSurname = null;
        java.lang.String profilePlace = null;
        java.lang.String profileAddress = null;
        java.lang.String profilePostCode = null;

        // The 0x3 mask covers both bits, so either a new profile (0x1) or a full invalidate (0x2)
        // causes every field to be read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null profile the locals stay null, and each view below is given null
                // text.
                if (profile != null) {
                    // read profile.customerNumber
                    profileCustomerNumber = profile.getCustomerNumber();
                    // read profile.phone
                    profilePhone = profile.getPhone();
                    // read profile.mobile
                    profileMobile = profile.getMobile();
                    // read profile.email
                    profileEmail = profile.getEmail();
                    // read profile.firstname
                    profileFirstname = profile.getFirstname();
                    // read profile.website
                    profileWebsite = profile.getWebsite();
                    // read profile.salutation
                    profileSalutation = profile.getSalutation();
                    // read profile.company
                    profileCompany = profile.getCompany();
                    // read profile.fax
                    profileFax = profile.getFax();
                    // read profile.surname
                    profileSurname = profile.getSurname();
                    // read profile.place
                    profilePlace = profile.getPlace();
                    // read profile.address
                    profileAddress = profile.getAddress();
                    // read profile.postCode
                    profilePostCode = profile.getPostCode();
                }
        }
        // Same mask as the read block, so every value read above is written; all thirteen views
        // are updated even if only one Profile field changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, profileCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, profileFax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, profileMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, profileEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, profileWebsite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, profileCustomerNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, profileSalutation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, profileFirstname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, profileSurname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, profileAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, profilePlace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, profilePostCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, profilePhone);
        }
        // Only bit 0x2 attaches watchers, so they are installed on the first bind after
        // construction or invalidateAll and not again after each setProfile. Passing null before,
        // on and after callbacks leaves only the inverse listener active.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each watcher's listener must read the same view it is attached to; a wrong pairing
            // would write one view's text into another Profile field.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView11androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView12androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView13, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView13androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): null
    flag mapping end*/
}
