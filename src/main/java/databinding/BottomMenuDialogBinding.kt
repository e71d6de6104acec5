package databinding

/** The bottom menu dialog's binding, under the name BottomMenuDialog uses. */
typealias BottomMenuDialogBinding = DialogReadMenuBinding
