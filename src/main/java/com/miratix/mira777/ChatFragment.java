/*
 * Shows a list of support categories and opens ChatActivity for the one tapped. loadCategories
 * requests the list with action get; when the call fails, the reply is unsuccessful or the list is
 * empty, it fills five built-in categories instead. Either way categoryList, shared by reference
 * with the adapter, is refilled and the adapter notified. checkChatStatus asks the backend whether
 * the stored phone number has an active chat and, if so, opens ChatActivity without a category,
 * guarded by hasAutoRedirected, which openChat also sets. The cancel card hands control to the
 * activity's back handling.
 */
package com.miratix.mira777;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.models.CategoryResponse;
import com.miratix.mira777.models.CategoryResponse.Category;
import com.miratix.mira777.models.ChatStatusResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChatFragment extends Fragment {

    private RecyclerView categoryRecyclerView;
    private CardView cancelCard;
    private ProgressBar progressBar;
    private CategoryAdapter adapter;
    /**
     * Handed to CategoryAdapter without a copy, so every change here must be followed by
     * notifyDataSetChanged to reach the screen.
     */
    private List<Category> categoryList = new ArrayList<>();
    
    // Flag to prevent multiple auto-redirects
    private boolean hasAutoRedirected = false;

    public ChatFragment() {}

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View root = inflater.inflate(R.layout.fragment_chat, container, false);
        
        categoryRecyclerView = root.findViewById(R.id.categoryRecyclerView);
        cancelCard = root.findViewById(R.id.cancel);
        progressBar = root.findViewById(R.id.progressBar);
        
        // setupRecyclerView must run before loadCategories, because the success path of the
        // category callback calls adapter.notifyDataSetChanged without a null check.
        setupRecyclerView();
        setupCancelButton();
        loadCategories();
        
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Check if there's an active chat for this user and open it.
     *
     * - Only redirects ONCE per fragment lifecycle (hasAutoRedirected flag)
     * - Only redirects if the response reports the chat as active
     */
    private void checkChatStatus() {
        SharedPreferences prefs = requireContext().getSharedPreferences("SattaMatkaPrefs", android.content.Context.MODE_PRIVATE);
        String phone = prefs.getString("user_mobile", "");
        // Without a stored phone number no request is sent and hasAutoRedirected keeps its value.
        if (TextUtils.isEmpty(phone)) return;
        
        // init runs before getClient so the shared client's interceptor can read the token through
        // this context; an already cached Retrofit instance is reused as is.
        ChatApiClient.init(requireContext());
        ChatApiService apiService = ChatApiClient.getClient().create(ChatApiService.class);
        
        Map<String, String> body = new HashMap<>();
        body.put("action", "check_active_chat_init");
        body.put("phone", phone);
        
        apiService.checkActiveChat(body).enqueue(new Callback<ChatStatusResponse>() {
            @Override
            public void onResponse(Call<ChatStatusResponse> call, Response<ChatStatusResponse> response) {
                // Replies that arrive after the fragment is detached are dropped, leaving the flag
                // untouched.
                if (!isAdded()) return;
                if (response.isSuccessful() && response.body() != null && response.body().isActive()) {
                    // Active chat found → redirect ONCE
                    if (!hasAutoRedirected) {
                        hasAutoRedirected = true; // prevent re-redirect this lifecycle
                        openChatDirect();
                    }
                } else {
                    // No active chat → allow a later redirect
                    hasAutoRedirected = false;
                }
            }
            // A network failure leaves hasAutoRedirected unchanged, so it neither redirects nor
            // resets.
            @Override
            public void onFailure(Call<ChatStatusResponse> call, Throwable t) {
            }
        });
    }
    
    /**
     * Get user ID - checks chat_user_id first, then falls back to user_id
     */
    private String getChatUserId() {
        // requireContext throws IllegalStateException when the fragment is not attached, so an
        // empty id is returned instead.
        if (!isAdded()) return "";
        SharedPreferences prefs = requireContext().getSharedPreferences("SattaMatkaPrefs", android.content.Context.MODE_PRIVATE);
        // Try chat_user_id first
        int id = prefs.getInt("chat_user_id", 0);
        // The int default 0 marks a missing value: a stored 42 gives "42", while 0 or a negative
        // number falls through to the user_id string, which is empty if absent too.
        if (id > 0) return String.valueOf(id);
        // Fallback: user_id
        return prefs.getString("user_id", "");
    }

    /**
     * Uses the same order as ChatApiClient.addAuthHeaders: auth_token first, session_token when
     * auth_token is missing or empty, and an empty string when neither exists.
     */
    private String getSessionToken() {
        if (!isAdded()) return "";
        SharedPreferences prefs = requireContext().getSharedPreferences("SattaMatkaPrefs", android.content.Context.MODE_PRIVATE);
        // Try auth_token first
        String token = prefs.getString("auth_token", "");
        if (TextUtils.isEmpty(token)) {
            // Fallback: session_token
            token = prefs.getString("session_token", "");
        }
        return token;
    }

    // Leave this screen through the activity's back handling
    void navigateBack(View view){
    // getActivity is null once the fragment is detached, in which case the click does nothing.
    if(getActivity()!=null){
        getActivity().onBackPressed();
    }
    }
    void handleCategoryClick(Category category){
        // The int id becomes the category extra and a null description is replaced by an empty
        // string, which every built-in category hits since none sets a description.
        openChat(String.valueOf(category.getId()),category.getName(),category.getDescription()!=null?category.getDescription():"");
    }

    private void loadCategories(){
        if(progressBar!=null) progressBar.setVisibility(View.VISIBLE);
        
        // A standalone Retrofit instance is built here instead of ChatApiClient.getClient. This
        // request therefore uses OkHttp defaults and goes out without the logging, 30-second
        // timeouts, JSON headers and session header that the shared client adds; Gson still
        // serializes the map as the body.
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(ChatApiClient.getChatBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build();
        
        ChatApiService apiService = retrofit.create(ChatApiService.class);
        
        Map<String, String> body = new HashMap<>();
        body.put("action", "get");
        
        Call<CategoryResponse> call = apiService.getCategories(body);
        
        call.enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                if(!isAdded()) return;
                if(progressBar!=null) progressBar.setVisibility(View.GONE);
                
                // An unsuccessful status, a missing body or a false success flag falls back to the
                // built-in list, as does a null or empty category list below.
                if(response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    if(response.body().getCategories() != null && !response.body().getCategories().isEmpty()) {
                        categoryList.clear();
                        categoryList.addAll(response.body().getCategories());
                        adapter.notifyDataSetChanged();
                    } else {
                        loadDefaultCategories();
                    }
                } else {
                    loadDefaultCategories();
                }
            }

            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                if(!isAdded()) return;
                if(progressBar!=null) progressBar.setVisibility(View.GONE);
                loadDefaultCategories();
            }
        });
    }
    
    private void loadDefaultCategories() {
        // Fallback default categories if API fails
        categoryList.clear();
        
        // Each row is an id and a name; the id text goes through Integer.parseInt, so ids here
        // must stay numeric.
        String[][] defaultCategories = {
            {"1", "Deposit Issue"},
            {"2", "Withdrawal Issue"},
            {"3", "Game Result Issue"},
            {"4", "Account Issue"},
            {"5", "Other Query"}
        };
        
        for(String[] cat : defaultCategories) {
            Category category = new Category();
            category.setId(Integer.parseInt(cat[0]));
            category.setName(cat[1]);
            categoryList.add(category);
        }
        
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void openChat(String category, String title, String description){
        // Setting the flag here keeps a later active-chat reply from opening a second ChatActivity
        // on top of the one started for the chosen category.
        hasAutoRedirected = true; // Suppress further auto-redirects
        Intent i = new Intent(requireContext(), ChatActivity.class);
        i.putExtra("extra_category", category);
        i.putExtra("extra_title", title);
        i.putExtra("category_description", description);
        startActivity(i);
    }
    
    /**
     * Open chat directly without category selection (for active/existing chats)
     */
    private void openChatDirect() {
        if (!isAdded()) return;
        Intent i = new Intent(requireContext(), ChatActivity.class);
        // Unlike openChat, only the title extra is set, so ChatActivity receives no category or
        // description.
        i.putExtra("extra_title", "Support Chat");
        startActivity(i);
    }
    private void setupCancelButton() {

        if (cancelCard != null) {
            // navigateBack takes the single View parameter of View.OnClickListener, so it can be
            // passed as a method reference.
            cancelCard.setOnClickListener(this::navigateBack);
        }
    }

    private void setupRecyclerView(){
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        categoryRecyclerView.setNestedScrollingEnabled(false);
        // handleCategoryClick is the OnCategoryClick callback, so a tapped row turns into openChat
        // with that row's id, name and description.
        adapter = new CategoryAdapter(categoryList,this::handleCategoryClick);
        categoryRecyclerView.setAdapter(adapter);
    }

    public interface OnCategoryClick{
        void onClick(Category category);
    }

    /**
     * Binds each Category to a row that shows its name; items is the fragment's own list, so the
     * adapter sees whatever the fragment puts in it.
     */
    public static class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.VH> {
        private final List<Category> items;
        final OnCategoryClick listener;

        public CategoryAdapter(List<Category> items,OnCategoryClick listener){
            this.items=items;
            this.listener=listener;
        }
        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_chat_category, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            Category category=items.get(position);
            holder.tvCategory.setText(category.getName());
            // The click listener is set again on every bind so a recycled row reports the category
            // it now shows, not the one it was first bound to.
            holder.itemView.setOnClickListener(v->listener.onClick(category));
        }
        @Override
        public int getItemCount() {
            return items.size();
        }
        public static class VH extends RecyclerView.ViewHolder{
            TextView tvCategory;
            public VH(@NonNull View itemView) {
                super(itemView);
                tvCategory=itemView.findViewById(R.id.tvCategory);
            }
        }
    }
}
