package app.home.post.adapter

/** The list adapter under the name its submit helper uses. */
typealias PostListAdapter = PostAdapter
