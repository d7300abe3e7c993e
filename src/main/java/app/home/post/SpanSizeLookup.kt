package app.home.post

/** The grid's span lookup under the name PostGridFragment uses. */
typealias SpanSizeLookup = HeaderSpanSizeLookup
